// Stand-in for the runtime: one field of a document, by its kind and its name in JSON.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class SdkFieldDescriptor(public val kind: SerialKind, public val serialName: JsonSerialName) {
    /** The field's place in its object's descriptor, set when it is added there. */
    public var index: Int = -1
        internal set
}
