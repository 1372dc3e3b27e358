/*
 * Turns the HTTP response of the list-report-versions call into a ListReportVersionsResponse, or
 * throws a typed exception. The class's deserialize checks the status first. A failure goes to
 * throwListReportVersionsError, which reads the restJson1 error code and message from the headers
 * and payload, then picks a matching exception deserializer. A success with a body goes to
 * deserializeListReportVersionsOperationBody, which fills the shared builder field by field from
 * the JSON. correctErrors then runs on that builder before build.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.ArtifactException
import aws.sdk.kotlin.services.artifact.model.ListReportVersionsResponse
import aws.sdk.kotlin.services.artifact.model.ReportSummary
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListReportVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListReportVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListReportVersionsResponse {
        val response = call.response
        val builder = ListReportVersionsResponse.Builder()
        when {
            // throwListReportVersionsError returns Nothing, so a non-success status never reaches
            // correctErrors or build.
            !response.status.isSuccess() -> throwListReportVersionsError(context, call, payload)

            // A success with a null payload skips parsing, and the still-empty builder goes on to
            // correctErrors and build.
            payload != null -> deserializeListReportVersionsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListReportVersionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The per-code deserializers get a copy of the call whose response carries the payload bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(
            call.response.headers,
            payload,
        )
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, the parse failure becomes the cause of a
        // generic ArtifactException, and no error details are passed to the metadata.
        val e = ArtifactException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Codes are matched as exact strings. A null or unlisted code falls back to a plain
    // ArtifactException that carries only the message.
    val exception = when (errorDetails.code) {
        "AccessDeniedException" -> {
            AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }
        "InternalServerException" -> {
            InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }
        "ResourceNotFoundException" -> {
            ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }
        "ServiceQuotaExceededException" -> {
            ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }
        "ThrottlingException" -> {
            ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }
        "ValidationException" -> {
            ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }
        else -> ArtifactException(errorDetails.message)
    }

    // Metadata from the wrapped response and the parsed details is attached to whichever exception
    // was chosen, before it is thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListReportVersionsOperationBody(builder: ListReportVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors are rebuilt on every call. Their index values are what findNextFieldIndex
    // returns to choose a branch below.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val REPORTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("reports"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(REPORTS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in whatever order the JSON gives them, until findNextFieldIndex returns
        // null at the end of the object. Unknown keys are skipped with skipValue.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // The builder field is simply assigned, so if "reports" appears twice, the later
                // list replaces the earlier one.
                REPORTS_DESCRIPTOR.index -> builder.reports = deserializer.deserializeList(REPORTS_DESCRIPTOR) {
                    val col0 = mutableListOf<ReportSummary>()
                    while (hasNextElement()) {
                        // JSON null entries are consumed and dropped, so a reports array of [a,
                        // null, b] yields a two-element list.
                        val el0 = if (nextHasValue()) { deserializeReportSummaryDocument(deserializer) } else { deserializeNull(); null }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
