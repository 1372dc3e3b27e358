package aws.sdk.kotlin.services.artifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Where to download one version of a report's document.
 */
public class GetReportResponse private constructor(builder: Builder) {
    /**
     * The URL of the report's document.
     */
    public val documentPresignedUrl: String? = builder.documentPresignedUrl

    @SdkDsl
    public class Builder {
        /**
         * The URL of the report's document.
         */
        public var documentPresignedUrl: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetReportResponse = GetReportResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
