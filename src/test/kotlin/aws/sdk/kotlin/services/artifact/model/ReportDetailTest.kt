/*
 * Checks that the ReportDetail model behaves as a value: copy with a builder block, equality and
 * hashing by field, and its text form.
 */
package aws.sdk.kotlin.services.artifact.model

import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test

class ReportDetailTest {
    @Test
    fun `copy overrides one field and keeps the rest`() {
        val detail = ReportDetail {
            id = "report-1"
            version = 2
            state = PublishedState.PUBLISHED
            periodStart = Instant.fromIso8601("2024-01-01T00:00:00Z")
        }
        // Only the copy changes, and detail keeps version 2, which the equality checks below
        // depend on.
        val copy = detail.copy { version = 3 }

        assertEquals(3L, copy.version)
        assertEquals(detail.periodStart, copy.periodStart)
        assertNotEquals(detail, copy)
        // Setting the version back to 2 makes the copy equal again, so equality compares field
        // values rather than identity.
        assertEquals(detail, copy.copy { version = 2 })
        assertEquals(detail.hashCode(), copy.copy { version = 2 }.hashCode())
        // Fields print in alphabetical order, joined by commas without spaces, with unset ones as
        // null and the Instant in ISO 8601 form.
        assertEquals(
            "ReportDetail(acceptanceType=null,arn=null,category=null,companyName=null,createdAt=null,deletedAt=null," +
                "description=null,id=report-1,lastModifiedAt=null,name=null,periodEnd=null,periodStart=2024-01-01T00:00:00Z," +
                "productName=null,sequenceNumber=null,series=null,state=PUBLISHED,statusMessage=null,termArn=null," +
                "uploadState=null,version=2)",
            detail.toString(),
        )
    }
}
