/*
 * Maps the HTTP response of the list-reports call either to a ListReportsResponse or to a thrown
 * exception. deserialize branches on the status. Non-success responses go to
 * throwListReportsError, which parses the restJson1 error details and dispatches on their code to
 * a specific exception deserializer. Successful responses with a body are parsed into the builder
 * by deserializeListReportsOperationBody. The builder is then corrected and built.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.ArtifactException
import aws.sdk.kotlin.services.artifact.model.ListReportsResponse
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

internal class ListReportsOperationDeserializer : HttpDeserializer.NonStreaming<ListReportsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListReportsResponse {
        val response = call.response
        val builder = ListReportsResponse.Builder()
        when {
            // This branch never returns, because throwListReportsError is typed Nothing.
            !response.status.isSuccess() -> throwListReportsError(context, call, payload)

            // When the payload is null, no parsing happens, but the builder is still corrected and
            // built.
            payload != null -> deserializeListReportsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListReportsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copied response, so the chosen exception deserializer and
    // setAseErrorMetadata see the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(
            call.response.headers,
            payload,
        )
    } catch (ex: Exception) {
        // A failure while parsing the error body becomes a generic ArtifactException that wraps
        // the cause. Its metadata is set with null details.
        val e = ArtifactException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Matching is on the exact code string. Any code outside the six listed, or a missing code,
    // yields an ArtifactException built from the message alone.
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

    // The wrapped response and the parsed error details are recorded on the exception before it is
    // thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListReportsOperationBody(builder: ListReportsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // findNextFieldIndex reports fields by the index of these descriptors, which is how the
    // branches below are selected.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val REPORTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("reports"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(REPORTS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null. Keys other than nextToken and
        // reports are skipped, so extra fields in the response do not cause a failure.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A repeated "reports" key overwrites the earlier list, because the builder field
                // is reassigned.
                REPORTS_DESCRIPTOR.index -> builder.reports = deserializer.deserializeList(REPORTS_DESCRIPTOR) {
                    val col0 = mutableListOf<ReportSummary>()
                    while (hasNextElement()) {
                        // Null array entries are read and discarded, so [a, null, b] produces a
                        // list of two summaries.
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
