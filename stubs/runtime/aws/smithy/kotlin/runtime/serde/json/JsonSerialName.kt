// Stand-in for the runtime: a field's name in JSON.
package aws.smithy.kotlin.runtime.serde.json

public class JsonSerialName(public val name: String)
