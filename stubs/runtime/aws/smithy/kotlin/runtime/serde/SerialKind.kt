// Stand-in for the runtime: the kinds of value a field holds.
package aws.smithy.kotlin.runtime.serde

public enum class SerialKind {
    Struct,
    String,
    Enum,
    Timestamp,
    Long,
    List,
}
