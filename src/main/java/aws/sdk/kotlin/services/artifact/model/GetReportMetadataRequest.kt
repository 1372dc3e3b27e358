package aws.sdk.kotlin.services.artifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for the details of one version of a report.
 */
public class GetReportMetadataRequest private constructor(builder: Builder) {
    /**
     * The ID of the report.
     */
    public val reportId: String? = builder.reportId

    /**
     * The version of the report; the latest one when not set.
     */
    public val reportVersion: Long? = builder.reportVersion

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetReportMetadataRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The ID of the report.
         */
        public var reportId: String? = null

        /**
         * The version of the report; the latest one when not set.
         */
        public var reportVersion: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetReportMetadataRequest = GetReportMetadataRequest(this)
    }
}
