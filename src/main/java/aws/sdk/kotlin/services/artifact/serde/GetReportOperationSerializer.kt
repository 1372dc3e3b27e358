/*
 * Builds the HTTP GET request for GetReport, placing the report identifiers and the term token in
 * the query string of a fixed path.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.GetReportRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class GetReportOperationSerializer : HttpSerializer.NonStreaming<GetReportRequest> {
    override fun serialize(context: ExecutionContext, input: GetReportRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/v1/report/get"
            // Each non-null field becomes one SmithyLabel-encoded query parameter, and null fields
            // are omitted. With only reportId set, the query holds just reportId, and a
            // reportVersion of 2 is sent as the text 2.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.reportId?.let{ add("reportId", it)}
                input.reportVersion?.let{ add("reportVersion", it.toString())}
                input.termToken?.let{ add("termToken", it)}
            }
        }
        return builder
    }
}
