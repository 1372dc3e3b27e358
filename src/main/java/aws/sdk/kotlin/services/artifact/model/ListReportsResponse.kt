package aws.sdk.kotlin.services.artifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A page of the reports.
 */
public class ListReportsResponse private constructor(builder: Builder) {
    /**
     * Where the next page starts; not set on the last page.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * The reports on this page.
     */
    public val reports: List<ReportSummary>? = builder.reports

    @SdkDsl
    public class Builder {
        /**
         * Where the next page starts; not set on the last page.
         */
        public var nextToken: String? = null

        /**
         * The reports on this page.
         */
        public var reports: List<ReportSummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListReportsResponse = ListReportsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
