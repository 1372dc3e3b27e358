package aws.sdk.kotlin.services.artifact.model

/**
 * The caller sent too many requests.
 */
public class ThrottlingException(message: String?) : ArtifactException(message)
