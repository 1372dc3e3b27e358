package aws.sdk.kotlin.services.artifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for the URL of one version of a report's document.
 */
public class GetReportRequest private constructor(builder: Builder) {
    /**
     * The ID of the report.
     */
    public val reportId: String? = builder.reportId

    /**
     * The version of the report; the latest one when not set.
     */
    public val reportVersion: Long? = builder.reportVersion

    /**
     * The token that shows the report's terms were accepted.
     */
    public val termToken: String? = builder.termToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetReportRequest = Builder().apply(block).build()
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

        /**
         * The token that shows the report's terms were accepted.
         */
        public var termToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetReportRequest = GetReportRequest(this)
    }
}
