/*
 * Feeds hand-built 404 answers to three of the per-operation error functions and checks which
 * exception each throws and the metadata set on it. Each answer carries its error code and request
 * id only in headers, with an empty body, so the JSON passed as payload is the only body text the
 * functions read.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.ArtifactException
import aws.sdk.kotlin.services.artifact.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ErrorFunctionTest {
    private fun call(code: String) = HttpCall(
        HttpResponse(
            HttpStatusCode(404),
            Headers().apply {
                // The header is preferred over any code in the body, so these bodies need to hold
                // only a message.
                put("X-Amzn-ErrorType", code)
                put("X-Amzn-RequestId", "request-1")
            },
            HttpBody.Empty,
        ),
    )

    @Test
    fun `a known code becomes its typed exception with the metadata set`() {
        val ex = assertThrows<ResourceNotFoundException> {
            throwGetReportError(ExecutionContext(), call("ResourceNotFoundException"), """{"message":"no report r-9"}""".toByteArray())
        }
        assertEquals("no report r-9", ex.message)
        assertEquals("ResourceNotFoundException", ex.errorCode)
        // This value comes from the X-Amzn-RequestId header that call sets, not from the body.
        assertEquals("request-1", ex.requestId)
        assertEquals(404, ex.response?.status?.value)
    }

    @Test
    fun `an unknown code becomes an ArtifactException`() {
        val ex = assertThrows<ArtifactException> {
            throwListReportsError(ExecutionContext(), call("TeapotException"), """{"message":"short"}""".toByteArray())
        }
        // This compares exact classes: an unknown code must give the base ArtifactException, not a
        // subclass.
        assertEquals(ArtifactException::class, ex::class)
        assertEquals("short", ex.message)
        assertEquals("TeapotException", ex.errorCode)
    }

    @Test
    fun `a body that is not JSON becomes the parse failure`() {
        val ex = assertThrows<ArtifactException> {
            throwPutAccountSettingsError(ExecutionContext(), call("ValidationException"), "<html>".toByteArray())
        }
        assertEquals("Failed to parse response as 'restJson1' error", ex.message)
        // Once the body fails to parse, even the header's code is dropped, yet the response stays
        // attached.
        assertNull(ex.errorCode)
        assertEquals(404, ex.response?.status?.value)
    }
}
