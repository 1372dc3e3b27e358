package aws.sdk.kotlin.services.artifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Changes the settings of the calling account.
 */
public class PutAccountSettingsRequest private constructor(builder: Builder) {
    /**
     * Whether the account gets notifications of reports.
     */
    public val notificationSubscriptionStatus: NotificationSubscriptionStatus? = builder.notificationSubscriptionStatus

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutAccountSettingsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Whether the account gets notifications of reports.
         */
        public var notificationSubscriptionStatus: NotificationSubscriptionStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutAccountSettingsRequest = PutAccountSettingsRequest(this)
    }
}
