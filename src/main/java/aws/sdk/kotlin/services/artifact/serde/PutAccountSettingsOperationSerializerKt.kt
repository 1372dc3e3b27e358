package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.PutAccountSettingsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePutAccountSettingsOperationBody(context: ExecutionContext, input: PutAccountSettingsRequest): ByteArray {
    val serializer = JsonSerializer()
    val notificationSubscriptionStatusDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("notificationSubscriptionStatus"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(notificationSubscriptionStatusDescriptor)
    }

    serializer.serializeStruct(objDescriptor) {
        // A null status is left out of the JSON entirely rather than written as null. The enum is
        // sent by its value.
        input.notificationSubscriptionStatus?.let { field(notificationSubscriptionStatusDescriptor, it.value) }
    }

    // With no status set, this is an empty JSON object.
    return serializer.toByteArray()
}
