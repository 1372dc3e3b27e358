// Stand-in for the runtime: the fields of one document object.
package aws.smithy.kotlin.runtime.serde

public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        /** Adds [descriptor] and gives it the next index. */
        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields += descriptor
        }
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}
