package aws.sdk.kotlin.services.artifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for a page of the versions of one report.
 */
public class ListReportVersionsRequest private constructor(builder: Builder) {
    /**
     * The most reports that one page holds.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * Where the page starts: the nextToken of the page before it.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * The ID of the report.
     */
    public val reportId: String? = builder.reportId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListReportVersionsRequest = Builder().apply(block).build()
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

        /**
         * The ID of the report.
         */
        public var reportId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListReportVersionsRequest = ListReportVersionsRequest(this)
    }
}
