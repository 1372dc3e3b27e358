/*
 * Turns a ServiceQuotaExceeded error answer into its typed exception by reading the response
 * headers together with the payload bytes taken from the body beforehand.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Reads the message of a ServiceQuotaExceededException error body.
 */
internal class ServiceQuotaExceededExceptionDeserializer : HttpDeserializer.NonStreaming<ServiceQuotaExceededException> {
    /**
     * A null or empty payload gives a null message, and the error code the reader finds is
     * discarded.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ServiceQuotaExceededException =
        ServiceQuotaExceededException(RestJsonErrorDeserializer.deserialize(call.response.headers, payload).message)
}
