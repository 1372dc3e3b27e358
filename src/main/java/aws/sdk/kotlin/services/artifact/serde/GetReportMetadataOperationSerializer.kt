/*
 * Builds the HTTP GET request for GetReportMetadata from a fixed path plus query parameters taken
 * from the request object.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.GetReportMetadataRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class GetReportMetadataOperationSerializer : HttpSerializer.NonStreaming<GetReportMetadataRequest> {
    override fun serialize(context: ExecutionContext, input: GetReportMetadataRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/v1/report/getMetadata"
            // Values are encoded with the SmithyLabel percent encoding. A null reportId or
            // reportVersion is left out of the query, and reportVersion is sent via toString, so 3
            // becomes reportVersion=3.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.reportId?.let{ add("reportId", it)}
                input.reportVersion?.let{ add("reportVersion", it.toString())}
            }
        }
        return builder
    }
}
