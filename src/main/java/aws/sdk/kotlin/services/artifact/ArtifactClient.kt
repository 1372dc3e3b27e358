/*
 * Sends six report-service operations over plain HTTP/1.1 and blocks until each answer arrives.
 * Each public method pairs its request with that operation's serializer and deserializer and
 * passes all three to execute. execute has the serializer build a Smithy request, rebuilds it as a
 * java.net.http request against the endpoint, and sends it. It then wraps the answer back into a
 * Smithy response for the deserializer. The endpoint and one HttpClient are the only state shared
 * across calls.
 */
package aws.sdk.kotlin.services.artifact

import aws.sdk.kotlin.services.artifact.model.GetAccountSettingsRequest
import aws.sdk.kotlin.services.artifact.model.GetAccountSettingsResponse
import aws.sdk.kotlin.services.artifact.model.GetReportMetadataRequest
import aws.sdk.kotlin.services.artifact.model.GetReportMetadataResponse
import aws.sdk.kotlin.services.artifact.model.GetReportRequest
import aws.sdk.kotlin.services.artifact.model.GetReportResponse
import aws.sdk.kotlin.services.artifact.model.ListReportVersionsRequest
import aws.sdk.kotlin.services.artifact.model.ListReportVersionsResponse
import aws.sdk.kotlin.services.artifact.model.ListReportsRequest
import aws.sdk.kotlin.services.artifact.model.ListReportsResponse
import aws.sdk.kotlin.services.artifact.model.PutAccountSettingsRequest
import aws.sdk.kotlin.services.artifact.model.PutAccountSettingsResponse
import aws.sdk.kotlin.services.artifact.serde.GetAccountSettingsOperationDeserializer
import aws.sdk.kotlin.services.artifact.serde.GetAccountSettingsOperationSerializer
import aws.sdk.kotlin.services.artifact.serde.GetReportMetadataOperationDeserializer
import aws.sdk.kotlin.services.artifact.serde.GetReportMetadataOperationSerializer
import aws.sdk.kotlin.services.artifact.serde.GetReportOperationDeserializer
import aws.sdk.kotlin.services.artifact.serde.GetReportOperationSerializer
import aws.sdk.kotlin.services.artifact.serde.ListReportVersionsOperationDeserializer
import aws.sdk.kotlin.services.artifact.serde.ListReportVersionsOperationSerializer
import aws.sdk.kotlin.services.artifact.serde.ListReportsOperationDeserializer
import aws.sdk.kotlin.services.artifact.serde.ListReportsOperationSerializer
import aws.sdk.kotlin.services.artifact.serde.PutAccountSettingsOperationDeserializer
import aws.sdk.kotlin.services.artifact.serde.PutAccountSettingsOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

/**
 * Calls the report service at [endpoint], such as http://127.0.0.1:8080. Each call blocks until
 * the answer is read, and an error answer is thrown as an ArtifactException.
 */
public class ArtifactClient(private val endpoint: String) {
    /**
     * Built once and reused by every call; pinning HTTP/1.1 stops the client from trying an HTTP/2
     * upgrade.
     */
    private val httpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    /**
     * Every operation method creates new serializer and deserializer instances on each call, and
     * always passes the pair that belongs to the same operation.
     */
    public fun getAccountSettings(input: GetAccountSettingsRequest): GetAccountSettingsResponse =
        execute(input, GetAccountSettingsOperationSerializer(), GetAccountSettingsOperationDeserializer())

    public fun putAccountSettings(input: PutAccountSettingsRequest): PutAccountSettingsResponse =
        execute(input, PutAccountSettingsOperationSerializer(), PutAccountSettingsOperationDeserializer())

    public fun getReport(input: GetReportRequest): GetReportResponse =
        execute(input, GetReportOperationSerializer(), GetReportOperationDeserializer())

    public fun getReportMetadata(input: GetReportMetadataRequest): GetReportMetadataResponse =
        execute(input, GetReportMetadataOperationSerializer(), GetReportMetadataOperationDeserializer())

    public fun listReports(input: ListReportsRequest): ListReportsResponse =
        execute(input, ListReportsOperationSerializer(), ListReportsOperationDeserializer())

    public fun listReportVersions(input: ListReportVersionsRequest): ListReportVersionsResponse =
        execute(input, ListReportVersionsOperationSerializer(), ListReportVersionsOperationDeserializer())

    /** Sends what [serializer] makes of [input] and hands the answer to [deserializer]. */
    private fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // A fresh context per call goes to both the serializer and the deserializer, so anything
        // the serializer records in it is still there when the answer is read.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        // The query is appended only when non-empty, so a request with no parameters gets no
        // trailing "?".
        val query = request.url.parameters.encoded
        val uri = URI(endpoint.trimEnd('/') + request.url.path.encoded + if (query.isEmpty()) "" else "?$query")
        // An empty Smithy body maps to noBody; any other body is sent as one byte array.
        val body = if (request.body is HttpBody.Empty) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(request.body.bytes)
        // The method name comes from the Smithy HttpMethod, for example "GET".
        val httpRequest = HttpRequest.newBuilder(uri).method(request.method.name, body)
        request.headers.forEach { (name, value) -> httpRequest.header(name, value) }
        // Blocks until the whole answer body is in memory. The status is not checked here, so
        // error answers reach the deserializer just like successful ones.
        val answer = httpClient.send(httpRequest.build(), BodyHandlers.ofByteArray())
        // Only the first value of each answer header is kept, so any later values of a repeated
        // header are dropped.
        val headers = Headers().apply { answer.headers().map().forEach { (name, values) -> put(name, values.first()) } }
        val payload = answer.body()
        // The payload is wrapped in the response and also passed separately; the deserializers
        // shown read the separate argument.
        val response = HttpResponse(HttpStatusCode(answer.statusCode()), headers, HttpBody.fromBytes(payload))
        return deserializer.deserialize(context, HttpCall(response), payload)
    }
}
