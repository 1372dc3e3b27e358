/*
 * Turns an error answer into an InternalServerException that carries the message found by Smithy's
 * REST-JSON error reader.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.InternalServerException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Reads the message of an InternalServerException error body.
 */
internal class InternalServerExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerException> {
    /**
     * Only the message is kept; anything else the reader finds in the headers and payload is
     * dropped.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServerException =
        InternalServerException(RestJsonErrorDeserializer.deserialize(call.response.headers, payload).message)
}
