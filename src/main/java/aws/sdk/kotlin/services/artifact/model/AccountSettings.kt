package aws.sdk.kotlin.services.artifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The settings of the calling account.
 */
public class AccountSettings private constructor(builder: Builder) {
    /**
     * Whether the account gets notifications of reports.
     */
    public val notificationSubscriptionStatus: NotificationSubscriptionStatus? = builder.notificationSubscriptionStatus

    @SdkDsl
    public class Builder {
        /**
         * Whether the account gets notifications of reports.
         */
        public var notificationSubscriptionStatus: NotificationSubscriptionStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AccountSettings = AccountSettings(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
