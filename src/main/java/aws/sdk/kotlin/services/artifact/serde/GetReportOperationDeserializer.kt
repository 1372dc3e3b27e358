/*
 * Decodes a GetReport response. On success, the documentPresignedUrl string in the JSON body is
 * copied onto the response builder. On failure, the payload is parsed as a restJson1 error and
 * mapped to an ArtifactException subtype, which is always thrown and never returned. The error
 * function wraps the call with the payload first, so every per-code deserializer and the metadata
 * step read the same bytes.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.ArtifactException
import aws.sdk.kotlin.services.artifact.model.GetReportResponse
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

internal class GetReportOperationDeserializer : HttpDeserializer.NonStreaming<GetReportResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetReportResponse {
        val response = call.response
        val builder = GetReportResponse.Builder()
        when {
            !response.status.isSuccess() -> throwGetReportError(context, call, payload ?: ByteArray(0))

            payload != null -> deserializeGetReportOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeGetReportOperationBody(builder: GetReportResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // This is a String-kind descriptor, so the matching value is read with deserializeString
    // rather than a nested document reader.
    val DOCUMENTPRESIGNEDURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("documentPresignedUrl"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOCUMENTPRESIGNEDURL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown keys are skipped, and null from findNextFieldIndex marks the end of the
            // object; a body with no documentPresignedUrl key leaves that builder field
            // unassigned.
            when (findNextFieldIndex()) {
                DOCUMENTPRESIGNEDURL_DESCRIPTOR.index -> builder.documentPresignedUrl = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal fun throwGetReportError(context: ExecutionContext, call: HttpCall, payload: ByteArray): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A body the error reader cannot parse becomes a generic ArtifactException that keeps the
    // failure as its cause, with metadata set from the wrapped response and no error details.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ArtifactException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Seven codes map to their own deserializers; any other code, including a null one, yields a
    // base ArtifactException with the parsed message.
    val ex: ArtifactException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ArtifactException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
