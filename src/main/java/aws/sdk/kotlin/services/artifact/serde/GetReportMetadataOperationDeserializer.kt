/*
 * Decodes a GetReportMetadata response. A successful JSON body fills the builder's reportDetails
 * through deserializeReportDetailDocument, and an error response always ends in a thrown
 * ArtifactException. Both paths read the same JSON bytes. The error path first wraps the call so
 * later deserializers see that payload as the response body, then parses the code and message and
 * dispatches on the code.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.ArtifactException
import aws.sdk.kotlin.services.artifact.model.GetReportMetadataResponse
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetReportMetadataOperationDeserializer : HttpDeserializer.NonStreaming<GetReportMetadataResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetReportMetadataResponse {
        val response = call.response
        val builder = GetReportMetadataResponse.Builder()
        when {
            !response.status.isSuccess() -> throwGetReportMetadataError(context, call, payload ?: ByteArray(0))

            payload != null -> deserializeGetReportMetadataOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeGetReportMetadataOperationBody(builder: GetReportMetadataResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val REPORTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("reportDetails"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPORTDETAILS_DESCRIPTOR)
    }

    // Keys other than reportDetails are skipped with skipValue, and an empty object {} leaves
    // reportDetails unassigned on the builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                REPORTDETAILS_DESCRIPTOR.index -> builder.reportDetails = deserializeReportDetailDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal fun throwGetReportMetadataError(context: ExecutionContext, call: HttpCall, payload: ByteArray): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // Both headers and payload go to the error reader, which takes the code and message from them.
    // If it throws, a generic ArtifactException with that cause and null error details is thrown
    // instead.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ArtifactException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // This operation has no ConflictException branch, so that code, like any unlisted one, becomes
    // a base ArtifactException with the parsed message.
    val ex: ArtifactException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ArtifactException(errorDetails.message)
    }

    // Metadata is set on whichever exception was chosen, using the wrapped response so that it
    // carries the payload.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
