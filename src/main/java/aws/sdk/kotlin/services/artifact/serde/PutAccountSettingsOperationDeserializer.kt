package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.PutAccountSettingsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutAccountSettingsOperationDeserializer : HttpDeserializer.NonStreaming<PutAccountSettingsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutAccountSettingsResponse {
        val response = call.response
        val builder = PutAccountSettingsResponse.Builder()
        // A non-success status always throws, so only a successful response reaches the builder. A
        // null payload leaves every field unset.
        when {
            !response.status.isSuccess() -> throwPutAccountSettingsError(context, call, payload)

            payload != null -> deserializePutAccountSettingsOperationBody(builder, payload)
        }

        // Runs after body parsing, so it sees any fields set from the payload.
        builder.correctErrors()
        return builder.build()
    }
}
