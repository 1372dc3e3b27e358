package aws.sdk.kotlin.services.artifact.model

/**
 * The request conflicts with the state of a resource.
 */
public class ConflictException(message: String?) : ArtifactException(message)
