package aws.sdk.kotlin.services.artifact.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * One version of a report, as the list operations give it.
 */
public class ReportSummary private constructor(builder: Builder) {
    /**
     * The acceptance type of the report.
     */
    public val acceptanceType: AcceptanceType? = builder.acceptanceType

    /**
     * The ARN associated with the report resource.
     */
    public val arn: String? = builder.arn

    /**
     * The category of the report.
     */
    public val category: String? = builder.category

    /**
     * The associated company name for the report resource.
     */
    public val companyName: String? = builder.companyName

    /**
     * The description of the report.
     */
    public val description: String? = builder.description

    /**
     * The ID associated with the report resource.
     */
    public val id: String? = builder.id

    /**
     * The name associated with the report resource.
     */
    public val name: String? = builder.name

    /**
     * The end date and time for the report time period.
     */
    public val periodEnd: Instant? = builder.periodEnd

    /**
     * The start date and time for the report time period.
     */
    public val periodStart: Instant? = builder.periodStart

    /**
     * The associated product name for the report resource.
     */
    public val productName: String? = builder.productName

    /**
     * The series associated with the report.
     */
    public val series: String? = builder.series

    /**
     * The state of the report.
     */
    public val state: PublishedState? = builder.state

    /**
     * The status message of the report.
     */
    public val statusMessage: String? = builder.statusMessage

    /**
     * The upload state of the report.
     */
    public val uploadState: UploadState? = builder.uploadState

    /**
     * The version number of the report.
     */
    public val version: Long? = builder.version

    @SdkDsl
    public class Builder {
        /**
         * The acceptance type of the report.
         */
        public var acceptanceType: AcceptanceType? = null

        /**
         * The ARN associated with the report resource.
         */
        public var arn: String? = null

        /**
         * The category of the report.
         */
        public var category: String? = null

        /**
         * The associated company name for the report resource.
         */
        public var companyName: String? = null

        /**
         * The description of the report.
         */
        public var description: String? = null

        /**
         * The ID associated with the report resource.
         */
        public var id: String? = null

        /**
         * The name associated with the report resource.
         */
        public var name: String? = null

        /**
         * The end date and time for the report time period.
         */
        public var periodEnd: Instant? = null

        /**
         * The start date and time for the report time period.
         */
        public var periodStart: Instant? = null

        /**
         * The associated product name for the report resource.
         */
        public var productName: String? = null

        /**
         * The series associated with the report.
         */
        public var series: String? = null

        /**
         * The state of the report.
         */
        public var state: PublishedState? = null

        /**
         * The status message of the report.
         */
        public var statusMessage: String? = null

        /**
         * The upload state of the report.
         */
        public var uploadState: UploadState? = null

        /**
         * The version number of the report.
         */
        public var version: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ReportSummary = ReportSummary(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
