package aws.sdk.kotlin.services.artifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The details of one version of a report.
 */
public class GetReportMetadataResponse private constructor(builder: Builder) {
    /**
     * The details of the report.
     */
    public val reportDetails: ReportDetail? = builder.reportDetails

    @SdkDsl
    public class Builder {
        /**
         * The details of the report.
         */
        public var reportDetails: ReportDetail? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetReportMetadataResponse = GetReportMetadataResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
