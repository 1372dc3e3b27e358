/*
 * Builds a ResourceNotFoundException from an error answer whose body was already read into
 * payload, by handing the answer's headers and those bytes to the restJson1 error reader.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Reads the message of a ResourceNotFoundException error body.
 */
internal class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    /**
     * Of the code, message and request id that the reader finds, only the message is kept, and
     * context goes unused.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFoundException =
        ResourceNotFoundException(RestJsonErrorDeserializer.deserialize(call.response.headers, payload).message)
}
