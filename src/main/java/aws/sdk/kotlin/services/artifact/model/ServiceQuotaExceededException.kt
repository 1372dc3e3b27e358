package aws.sdk.kotlin.services.artifact.model

/**
 * The request would exceed a quota of the account.
 */
public class ServiceQuotaExceededException(message: String?) : ArtifactException(message)
