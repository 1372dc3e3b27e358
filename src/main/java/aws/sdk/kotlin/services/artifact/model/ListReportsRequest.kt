package aws.sdk.kotlin.services.artifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for a page of the reports, each at its latest version.
 */
public class ListReportsRequest private constructor(builder: Builder) {
    /**
     * The most reports that one page holds.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * Where the page starts: the nextToken of the page before it.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListReportsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The most reports that one page holds.
         */
        public var maxResults: Int? = null

        /**
         * Where the page starts: the nextToken of the page before it.
         */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListReportsRequest = ListReportsRequest(this)
    }
}
