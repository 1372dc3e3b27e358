package aws.sdk.kotlin.services.artifact.model

/**
 * The service failed to answer the request.
 */
public class InternalServerException(message: String?) : ArtifactException(message)
