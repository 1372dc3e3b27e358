/*
 * Has no fields; a request can only be made through the companion invoke, which runs the caller's
 * block on a fresh Builder and builds from it.
 */
package aws.sdk.kotlin.services.artifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for the settings of the calling account.
 */
public class GetAccountSettingsRequest private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetAccountSettingsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetAccountSettingsRequest = GetAccountSettingsRequest(this)
    }
}
