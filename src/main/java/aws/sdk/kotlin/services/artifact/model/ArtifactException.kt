package aws.sdk.kotlin.services.artifact.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * The base of every error that the service answers with; the error code, message and request id
 * are read from the [ServiceException] it extends.
 */
public open class ArtifactException(message: String?, cause: Throwable?) : ServiceException(message, cause) {
    public constructor(message: String?) : this(message, null)
}
