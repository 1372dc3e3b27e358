package aws.sdk.kotlin.services.artifact.model

/**
 * How far a report's upload has come.
 */
public enum class UploadState {
    PROCESSING,
    COMPLETE,
    FAILED,
    FAULT,
    ;

    /**
     * The value as the service writes it.
     */
    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): UploadState = valueOf(value)
    }
}
