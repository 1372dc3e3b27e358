// Stand-in for the runtime: reads a document's values in the order they stand.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

public interface Deserializer {
    /** Enters an object whose fields [descriptor] names. */
    public fun beginStruct(descriptor: SdkObjectDescriptor)

    /** The index of the next field's descriptor, -1 for a field it lacks, null once the object ends. */
    public fun findNextFieldIndex(): Int?

    public fun skipValue()

    /** Enters a list. */
    public fun beginList()

    /** False once the list ends. */
    public fun hasNextElement(): Boolean

    /** False when the next value is null. */
    public fun nextHasValue(): Boolean

    public fun deserializeNull(): Nothing?

    public fun deserializeString(): String

    public fun deserializeLong(): Long

    public fun deserializeInstant(format: TimestampFormat): Instant
}

public inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.() -> T): T {
    beginStruct(descriptor)
    return block()
}

public inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T {
    beginList()
    return block()
}
