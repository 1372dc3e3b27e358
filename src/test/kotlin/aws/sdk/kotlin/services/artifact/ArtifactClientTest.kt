/*
 * Runs the ArtifactClient against a local ReportService loaded from stubs/reports.json and checks
 * the client's operations end to end, including paging and typed errors for refused requests. The
 * client's address uses service.port, not the 0 passed to the constructor.
 */
package aws.sdk.kotlin.services.artifact

import aws.sdk.kotlin.services.artifact.model.AcceptanceType
import aws.sdk.kotlin.services.artifact.model.GetAccountSettingsRequest
import aws.sdk.kotlin.services.artifact.model.GetReportMetadataRequest
import aws.sdk.kotlin.services.artifact.model.GetReportRequest
import aws.sdk.kotlin.services.artifact.model.ListReportVersionsRequest
import aws.sdk.kotlin.services.artifact.model.ListReportsRequest
import aws.sdk.kotlin.services.artifact.model.NotificationSubscriptionStatus
import aws.sdk.kotlin.services.artifact.model.PublishedState
import aws.sdk.kotlin.services.artifact.model.PutAccountSettingsRequest
import aws.sdk.kotlin.services.artifact.model.ResourceNotFoundException
import aws.sdk.kotlin.services.artifact.model.ValidationException
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import reportservice.ReportService
import java.io.File

class ArtifactClientTest {
    /**
     * By default JUnit makes a new instance for each test method, so each test starts its own
     * service. The SUBSCRIBED status stored in one test is therefore not what the NOT_SUBSCRIBED
     * test reads.
     */
    private val service = ReportService(0, File("stubs/reports.json")).start()
    private val client = ArtifactClient("http://127.0.0.1:${service.port}")

    /**
     * Runs after every test, failed ones included, so no service outlives its test.
     */
    @AfterEach
    fun stop() = service.stop()

    @Test
    fun `getAccountSettings gives the stored status`() {
        val settings = client.getAccountSettings(GetAccountSettingsRequest {}).accountSettings
        assertEquals(NotificationSubscriptionStatus.NOT_SUBSCRIBED, settings?.notificationSubscriptionStatus)
    }

    @Test
    fun `putAccountSettings stores the status`() {
        val put = client.putAccountSettings(PutAccountSettingsRequest { notificationSubscriptionStatus = NotificationSubscriptionStatus.SUBSCRIBED })
        assertEquals(NotificationSubscriptionStatus.SUBSCRIBED, put.accountSettings?.notificationSubscriptionStatus)
        val get = client.getAccountSettings(GetAccountSettingsRequest {})
        assertEquals(NotificationSubscriptionStatus.SUBSCRIBED, get.accountSettings?.notificationSubscriptionStatus)
    }

    @Test
    fun `listReports gives each report at its latest version`() {
        val response = client.listReports(ListReportsRequest {})
        // There are three reports, with soc2 shown only at version 2: listing keeps one entry per
        // report, at its latest version, in this order.
        assertEquals(listOf("report-soc2" to 2L, "report-iso27001" to 1L, "report-pci" to 1L), response.reports?.map { it.id to it.version })
        val soc2 = response.reports!!.first()
        assertEquals(Instant.fromIso8601("2023-07-01T00:00:00Z"), soc2.periodStart)
        assertEquals(PublishedState.PUBLISHED, soc2.state)
        // All three reports fit on one page, so there is no token to follow.
        assertNull(response.nextToken)
    }

    @Test
    fun `listReportVersions gives every version of one report`() {
        val response = client.listReportVersions(ListReportVersionsRequest { reportId = "report-soc2" })
        // Versions come oldest first, and both appear, whereas listReports showed soc2 only at 2.
        assertEquals(listOf(1L, 2L), response.reports?.map { it.version })
    }

    @Test
    fun `getReportMetadata gives the version asked for`() {
        // Version 1 is returned although 2 is the latest, and !! fails the test at once if
        // reportDetails is null.
        val detail = client.getReportMetadata(GetReportMetadataRequest { reportId = "report-soc2"; reportVersion = 1 }).reportDetails!!
        assertEquals(1L, detail.version)
        assertEquals(10L, detail.sequenceNumber)
        assertEquals(AcceptanceType.EXPLICIT, detail.acceptanceType)
        assertEquals(Instant.fromIso8601("2023-07-15T09:00:00Z"), detail.createdAt)
    }

    @Test
    fun `getReport gives a URL naming the report, its version and the term token`() {
        val url = client.getReport(GetReportRequest { reportId = "report-soc2"; termToken = "a b&c" }).documentPresignedUrl
        // The space turns into + and the & into %26, so the token cannot split the query. With no
        // reportVersion given, the path carries soc2's latest version, 2.
        assertTrue(url!!.endsWith("/documents/report-soc2/2?termToken=a+b%26c"), url)
    }

    @Test
    fun `a refused request arrives as its typed exception`() {
        val missing = assertThrows<ResourceNotFoundException> {
            client.getReportMetadata(GetReportMetadataRequest { reportId = "report-soc2"; reportVersion = 9 })
        }
        // Version 9 does not exist, so the code comes back in errorCode and the service's wording
        // as the message.
        assertEquals("ResourceNotFoundException", missing.errorCode)
        assertEquals("report report-soc2 has no version 9", missing.message)

        // An empty request leaves notificationSubscriptionStatus unset, and that comes back as a
        // ValidationException.
        val invalid = assertThrows<ValidationException> { client.putAccountSettings(PutAccountSettingsRequest {}) }
        assertEquals("ValidationException", invalid.errorCode)
        assertTrue(invalid.message!!.startsWith("notificationSubscriptionStatus must be"))
    }

    @Test
    fun `nextToken leads to the rest of the list and then ends`() {
        // maxResults = 2 over three reports gives pages of 2 and 1. The first page's token is
        // passed back as is, and the last page has no token.
        val first = client.listReports(ListReportsRequest { maxResults = 2 })
        assertEquals(listOf("report-soc2", "report-iso27001"), first.reports?.map { it.id })
        val second = client.listReports(ListReportsRequest { maxResults = 2; nextToken = first.nextToken })
        assertEquals(listOf("report-pci"), second.reports?.map { it.id })
        assertNull(second.nextToken)
    }
}
