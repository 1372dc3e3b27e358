package aws.sdk.kotlin.services.artifact.model

/**
 * Whether a report's terms must be accepted before it is downloaded.
 */
public enum class AcceptanceType {
    PASSTHROUGH,
    EXPLICIT,
    ;

    /**
     * The value as the service writes it.
     */
    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): AcceptanceType = valueOf(value)
    }
}
