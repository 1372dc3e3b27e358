/*
 * Turns an error answer into an AccessDeniedException that carries the message found by Smithy's
 * REST-JSON error reader.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.AccessDeniedException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Reads the message of an AccessDeniedException error body.
 */
internal class AccessDeniedExceptionDeserializer : HttpDeserializer.NonStreaming<AccessDeniedException> {
    /**
     * Only the message is kept; anything else the reader takes from the headers and payload is
     * dropped.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AccessDeniedException =
        AccessDeniedException(RestJsonErrorDeserializer.deserialize(call.response.headers, payload).message)
}
