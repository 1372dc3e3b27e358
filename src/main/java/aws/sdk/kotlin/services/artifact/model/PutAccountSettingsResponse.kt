package aws.sdk.kotlin.services.artifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The settings of the calling account, as changed.
 */
public class PutAccountSettingsResponse private constructor(builder: Builder) {
    /**
     * The settings of the account.
     */
    public val accountSettings: AccountSettings? = builder.accountSettings

    @SdkDsl
    public class Builder {
        /**
         * The settings of the account.
         */
        public var accountSettings: AccountSettings? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutAccountSettingsResponse = PutAccountSettingsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
