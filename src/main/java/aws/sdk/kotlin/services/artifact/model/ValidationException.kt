package aws.sdk.kotlin.services.artifact.model

/**
 * The request is missing a value or holds one that is not allowed.
 */
public class ValidationException(message: String?) : ArtifactException(message)
