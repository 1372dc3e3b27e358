package aws.sdk.kotlin.services.artifact.model

/**
 * Whether the account gets notifications of reports.
 */
public enum class NotificationSubscriptionStatus {
    SUBSCRIBED,
    NOT_SUBSCRIBED,
    ;

    /**
     * The value as the service writes it.
     */
    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): NotificationSubscriptionStatus = valueOf(value)
    }
}
