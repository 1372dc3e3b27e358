/*
 * Creates a ThrottlingException from the error answer of a throttled call, whose body bytes arrive
 * separately as payload.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.ThrottlingException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Reads the message of a ThrottlingException error body.
 */
internal class ThrottlingExceptionDeserializer : HttpDeserializer.NonStreaming<ThrottlingException> {
    /**
     * Nothing from context is used, and the exception carries only the message, which is null when
     * the body has none.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ThrottlingException =
        ThrottlingException(RestJsonErrorDeserializer.deserialize(call.response.headers, payload).message)
}
