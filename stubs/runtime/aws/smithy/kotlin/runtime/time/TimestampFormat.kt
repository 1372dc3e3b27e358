// Stand-in for the runtime: the text forms a timestamp is read in.
package aws.smithy.kotlin.runtime.time

public enum class TimestampFormat {
    ISO_8601,
}
