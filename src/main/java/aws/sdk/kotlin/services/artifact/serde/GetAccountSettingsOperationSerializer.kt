/*
 * Builds the HTTP GET request for GetAccountSettings: a fixed path, with no query and no body.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.GetAccountSettingsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetAccountSettingsOperationSerializer : HttpSerializer.NonStreaming<GetAccountSettingsRequest> {
    override fun serialize(context: ExecutionContext, input: GetAccountSettingsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/v1/account-settings/get"
        return builder
    }
}
