/*
 * Builds the HTTP request for the account-settings update as a PUT to a fixed path with a JSON
 * body. The serializer class sets the method and path, then fills the body from
 * serializePutAccountSettingsOperationBody. That body holds only notificationSubscriptionStatus,
 * and only when the request sets it.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.PutAccountSettingsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class PutAccountSettingsOperationSerializer : HttpSerializer.NonStreaming<PutAccountSettingsRequest> {
    override fun serialize(context: ExecutionContext, input: PutAccountSettingsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url.path.encoded = "/v1/account-settings/put"
        val payload = serializePutAccountSettingsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON content type is added only for a non-empty body, and setMissing leaves any
        // Content-Type already set on the builder unchanged.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

internal fun serializePutAccountSettingsOperationBody(context: ExecutionContext, input: PutAccountSettingsRequest): ByteArray {
    val serializer = JsonSerializer()
    val notificationSubscriptionStatusDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("notificationSubscriptionStatus"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(notificationSubscriptionStatusDescriptor)
    }

    serializer.serializeStruct(objDescriptor) {
        // A null status leaves the field out, so the object is written with no members. Otherwise
        // the enum's value string is written.
        input.notificationSubscriptionStatus?.let { field(notificationSubscriptionStatusDescriptor, it.value) }
    }

    // The returned bytes become the request body in serialize.
    return serializer.toByteArray()
}
