package aws.sdk.kotlin.services.artifact.model

/**
 * A report or version that the request names does not exist.
 */
public class ResourceNotFoundException(message: String?) : ArtifactException(message)
