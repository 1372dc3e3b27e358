/*
 * Turns an error answer into a ConflictException that carries the message found by Smithy's
 * REST-JSON error reader.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.ConflictException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Reads the message of a ConflictException error body.
 */
internal class ConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ConflictException> {
    /**
     * Only the message is kept; anything else the reader finds in the headers and payload is
     * dropped.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConflictException =
        ConflictException(RestJsonErrorDeserializer.deserialize(call.response.headers, payload).message)
}
