/*
 * Builds the GET request that lists the versions of a report. The path is fixed, and each non-null
 * input field becomes a query parameter. A null field is left out of the URL entirely.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.ListReportVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListReportVersionsOperationSerializer : HttpSerializer.NonStreaming<ListReportVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListReportVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url.path.encoded = "/v1/report/listVersions"
        // Values are added in decoded form, with PercentEncoding.SmithyLabel as the encoding.
        // maxResults is sent as decimal text, so 25 becomes "25".
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.maxResults?.let { add("maxResults", it.toString()) }
            input.nextToken?.let { add("nextToken", it) }
            input.reportId?.let { add("reportId", it) }
        }
        return builder
    }
}
