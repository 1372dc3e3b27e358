package aws.sdk.kotlin.services.artifact.model

/**
 * The caller may not do what it asked.
 */
public class AccessDeniedException(message: String?) : ArtifactException(message)
