// Stand-in for the runtime: writes a document's values in order.
package aws.smithy.kotlin.runtime.serde

public interface Serializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor)

    public fun field(descriptor: SdkFieldDescriptor, value: String)

    public fun endStruct()
}

public inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: Serializer.() -> Unit) {
    beginStruct(descriptor)
    block()
    endStruct()
}
