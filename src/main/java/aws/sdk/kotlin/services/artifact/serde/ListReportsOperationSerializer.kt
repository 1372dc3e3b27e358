/*
 * Builds the GET request for listing reports. The path is constant, and only the non-null fields
 * maxResults and nextToken are added as query parameters.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.ListReportsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListReportsOperationSerializer : HttpSerializer.NonStreaming<ListReportsRequest> {
    override fun serialize(context: ExecutionContext, input: ListReportsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url.path.encoded = "/v1/report/list"
        // Values go in decoded and are encoded with PercentEncoding.SmithyLabel. maxResults
        // becomes its decimal string, for example 10 becomes "10".
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.maxResults?.let { add("maxResults", it.toString()) }
            input.nextToken?.let { add("nextToken", it) }
        }
        return builder
    }
}
