// Stand-in for the runtime: hands an error answer's body on and records it on the exception.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

/** This response with [payload], already read, as its body. */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = HttpBody.fromBytes(payload ?: ByteArray(0)))

/** Records the answer and, where they could be read, its code, message and request id on [exception]. */
public fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.response = response
    exception.errorCode = errorDetails?.code
    exception.errorMessage = errorDetails?.message
    exception.requestId = errorDetails?.requestId
}
