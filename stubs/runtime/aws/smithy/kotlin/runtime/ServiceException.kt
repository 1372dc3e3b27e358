// Stand-in for the runtime: the base of a service's exceptions, holding what an error answer said.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.http.HttpResponse

public open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    /** The error code of the answer, such as ValidationException. */
    public var errorCode: String? = null
        internal set

    /** The message of the answer's body. */
    public var errorMessage: String? = null
        internal set

    /** The request id that the service gave the answer. */
    public var requestId: String? = null
        internal set

    /** The answer itself. */
    public var response: HttpResponse? = null
        internal set
}
