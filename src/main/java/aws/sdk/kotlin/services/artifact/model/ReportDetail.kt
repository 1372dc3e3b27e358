package aws.sdk.kotlin.services.artifact.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Every property is nullable and read-only, and build() checks nothing, so an instance with all
 * fields null is valid. Instances come only from the builder, through invoke() or copy().
 */
public class ReportDetail private constructor(builder: Builder) {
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
     * The date and time that the report resource was created.
     */
    public val createdAt: Instant? = builder.createdAt

    /**
     * The date and time that the report resource was deleted.
     */
    public val deletedAt: Instant? = builder.deletedAt

    /**
     * The description of the report.
     */
    public val description: String? = builder.description

    /**
     * The ID associated with the report resource.
     */
    public val id: String? = builder.id

    /**
     * The date and time that the report resource was last modified.
     */
    public val lastModifiedAt: Instant? = builder.lastModifiedAt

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
     * The sequence number of the report.
     */
    public val sequenceNumber: Long? = builder.sequenceNumber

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
     * The TermArn of the report.
     */
    public val termArn: String? = builder.termArn

    /**
     * The upload state of the report.
     */
    public val uploadState: UploadState? = builder.uploadState

    /**
     * The version number of the report.
     */
    public val version: Long? = builder.version

    /**
     * Properties the block does not assign stay null. No defaults are applied.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ReportDetail = Builder().apply(block).build()
    }

    /**
     * Values are printed as they are, with null shown as "null". Only the last entry has no
     * trailing comma. For example, an empty instance prints
     * "ReportDetail(acceptanceType=null,...,version=null)".
     */
    override fun toString(): String = buildString {
        append("ReportDetail(")
        append("acceptanceType=$acceptanceType,")
        append("arn=$arn,")
        append("category=$category,")
        append("companyName=$companyName,")
        append("createdAt=$createdAt,")
        append("deletedAt=$deletedAt,")
        append("description=$description,")
        append("id=$id,")
        append("lastModifiedAt=$lastModifiedAt,")
        append("name=$name,")
        append("periodEnd=$periodEnd,")
        append("periodStart=$periodStart,")
        append("productName=$productName,")
        append("sequenceNumber=$sequenceNumber,")
        append("series=$series,")
        append("state=$state,")
        append("statusMessage=$statusMessage,")
        append("termArn=$termArn,")
        append("uploadState=$uploadState,")
        append("version=$version")
        append(")")
    }

    /**
     * A null field adds 0 and each step multiplies the running value by 31. If every field is null
     * the hash is 0. Overflow wraps silently, as Int arithmetic does. The field order changes the
     * result, so keep it stable.
     */
    override fun hashCode(): Int {
        var result = acceptanceType?.hashCode() ?: 0
        result = 31 * result + (arn?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (companyName?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (deletedAt?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedAt?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (periodEnd?.hashCode() ?: 0)
        result = 31 * result + (periodStart?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (sequenceNumber?.hashCode() ?: 0)
        result = 31 * result + (series?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (statusMessage?.hashCode() ?: 0)
        result = 31 * result + (termArn?.hashCode() ?: 0)
        result = 31 * result + (uploadState?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares all twenty fields, the same set hashCode() uses. Adding a field means updating
     * equals, hashCode, toString and the Builder copy constructor together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison keeps equals symmetric. Null or any other type is never equal.
        if (other == null || this::class != other::class) return false

        // This cast cannot fail, because the class check above already matched.
        other as ReportDetail

        if (acceptanceType != other.acceptanceType) return false
        if (arn != other.arn) return false
        if (category != other.category) return false
        if (companyName != other.companyName) return false
        if (createdAt != other.createdAt) return false
        if (deletedAt != other.deletedAt) return false
        if (description != other.description) return false
        if (id != other.id) return false
        if (lastModifiedAt != other.lastModifiedAt) return false
        if (name != other.name) return false
        if (periodEnd != other.periodEnd) return false
        if (periodStart != other.periodStart) return false
        if (productName != other.productName) return false
        if (sequenceNumber != other.sequenceNumber) return false
        if (series != other.series) return false
        if (state != other.state) return false
        if (statusMessage != other.statusMessage) return false
        if (termArn != other.termArn) return false
        if (uploadState != other.uploadState) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Starts from a builder holding every current value, and then the block overrides only what it
     * sets. The default empty block gives a new instance equal to this one.
     */
    public fun copy(block: Builder.() -> Unit = {}): ReportDetail = Builder(this).apply(block).build()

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
         * The date and time that the report resource was created.
         */
        public var createdAt: Instant? = null

        /**
         * The date and time that the report resource was deleted.
         */
        public var deletedAt: Instant? = null

        /**
         * The description of the report.
         */
        public var description: String? = null

        /**
         * The ID associated with the report resource.
         */
        public var id: String? = null

        /**
         * The date and time that the report resource was last modified.
         */
        public var lastModifiedAt: Instant? = null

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
         * The sequence number of the report.
         */
        public var sequenceNumber: Long? = null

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
         * The TermArn of the report.
         */
        public var termArn: String? = null

        /**
         * The upload state of the report.
         */
        public var uploadState: UploadState? = null

        /**
         * The version number of the report.
         */
        public var version: Long? = null

        // @PublishedApi lets public inline code in the library call this internal constructor.
        // Outside callers still have to go through invoke() or copy().
        @PublishedApi
        internal constructor()
        // This must copy every property. A field left out here would come back null from copy()
        // while other fields are preserved.
        @PublishedApi
        internal constructor(x: ReportDetail) : this() {
            this.acceptanceType = x.acceptanceType
            this.arn = x.arn
            this.category = x.category
            this.companyName = x.companyName
            this.createdAt = x.createdAt
            this.deletedAt = x.deletedAt
            this.description = x.description
            this.id = x.id
            this.lastModifiedAt = x.lastModifiedAt
            this.name = x.name
            this.periodEnd = x.periodEnd
            this.periodStart = x.periodStart
            this.productName = x.productName
            this.sequenceNumber = x.sequenceNumber
            this.series = x.series
            this.state = x.state
            this.statusMessage = x.statusMessage
            this.termArn = x.termArn
            this.uploadState = x.uploadState
            this.version = x.version
        }

        // The properties are read once, at construction. Changing the builder after build() does
        // not affect instances already built, so one builder can produce several distinct
        // instances.
        @PublishedApi
        internal fun build(): ReportDetail = ReportDetail(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
