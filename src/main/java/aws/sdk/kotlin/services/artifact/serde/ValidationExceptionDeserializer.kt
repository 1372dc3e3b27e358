/*
 * Maps a ValidationException error answer, made of its headers plus the body bytes read
 * beforehand, onto the model's ValidationException.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.ValidationException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Reads the message of a ValidationException error body.
 */
internal class ValidationExceptionDeserializer : HttpDeserializer.NonStreaming<ValidationException> {
    /**
     * A payload that is not JSON is not caught here, so the reader's failure escapes to whoever
     * called deserialize.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ValidationException =
        ValidationException(RestJsonErrorDeserializer.deserialize(call.response.headers, payload).message)
}
