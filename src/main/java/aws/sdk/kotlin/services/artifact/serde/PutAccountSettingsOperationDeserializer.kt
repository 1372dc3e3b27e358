/*
 * Turns the HTTP response of the account-settings update call into a PutAccountSettingsResponse,
 * or throws a service exception. The deserializer class checks the status first. A failed status
 * goes to throwPutAccountSettingsError, which never returns. On success a non-null body is read
 * into the same response builder by deserializePutAccountSettingsOperationBody. The error path
 * reads restJson1 error details, picks an exception deserializer by error code and attaches error
 * metadata before throwing.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.ArtifactException
import aws.sdk.kotlin.services.artifact.model.PutAccountSettingsResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class PutAccountSettingsOperationDeserializer : HttpDeserializer.NonStreaming<PutAccountSettingsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutAccountSettingsResponse {
        val response = call.response
        val builder = PutAccountSettingsResponse.Builder()
        when {
            // throwPutAccountSettingsError returns Nothing, so a failed status never reaches the
            // build below, while a success with a null payload leaves the builder empty.
            !response.status.isSuccess() -> throwPutAccountSettingsError(context, call, payload)

            payload != null -> deserializePutAccountSettingsOperationBody(builder, payload)
        }

        // Runs on both the parsed-body and empty-body success paths, just before build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutAccountSettingsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    // The wrapped call carries the given payload bytes as its response body, so each exception
    // deserializer below can read the body from it.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // The error code and message come from the response headers together with the body.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparsable error keeps the parse failure as its cause, and its metadata is set with
        // null details because no code or message was recovered.
        throw ArtifactException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // map the error code to its modeled exception, falling back to the generic service exception
    val exception = when (errorDetails.code) {
        "AccessDeniedException" -> {
            AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }
        "ConflictException" -> {
            ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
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
    }.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }

    // Every branch above yields an exception, so this function always ends by throwing.
    throw exception
}

internal fun deserializePutAccountSettingsOperationBody(builder: PutAccountSettingsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only accountSettings is described, so any other top-level JSON field takes the skipValue
    // branch below.
    val accountSettingsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("accountSettings"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(accountSettingsDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // A null index means the object has ended, and unknown fields are skipped so that
            // reading continues past them.
            when (findNextFieldIndex()) {
                accountSettingsDescriptor.index -> builder.accountSettings = deserializeAccountSettingsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
