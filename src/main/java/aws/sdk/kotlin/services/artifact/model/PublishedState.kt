package aws.sdk.kotlin.services.artifact.model

/**
 * Whether a report is published.
 */
public enum class PublishedState {
    PUBLISHED,
    UNPUBLISHED,
    ;

    /**
     * The value as the service writes it.
     */
    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): PublishedState = valueOf(value)
    }
}
