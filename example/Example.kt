// The README's example: runs each of the client's six operations once against the endpoint given
// as its setting (the stand-in report service by default) and prints what comes back.
import aws.sdk.kotlin.services.artifact.ArtifactClient
import aws.sdk.kotlin.services.artifact.model.GetAccountSettingsRequest
import aws.sdk.kotlin.services.artifact.model.GetReportMetadataRequest
import aws.sdk.kotlin.services.artifact.model.GetReportRequest
import aws.sdk.kotlin.services.artifact.model.ListReportVersionsRequest
import aws.sdk.kotlin.services.artifact.model.ListReportsRequest
import aws.sdk.kotlin.services.artifact.model.NotificationSubscriptionStatus
import aws.sdk.kotlin.services.artifact.model.PutAccountSettingsRequest

/**
 * The first argument, when given, replaces the default endpoint; any further arguments are
 * ignored.
 */
fun main(args: Array<String>) {
    val client = ArtifactClient(args.getOrElse(0) { "http://127.0.0.1:8080" })

    // The put runs before the get, so the printed status is whatever the service holds after the
    // change.
    client.putAccountSettings(PutAccountSettingsRequest { notificationSubscriptionStatus = NotificationSubscriptionStatus.SUBSCRIBED })
    println("account settings: ${client.getAccountSettings(GetAccountSettingsRequest {}).accountSettings?.notificationSubscriptionStatus}")

    // maxResults caps each page at two reports; the second call passes the first page's nextToken
    // to continue from where that page ended.
    val first = client.listReports(ListReportsRequest { maxResults = 2 })
    println("reports: ${first.reports?.map { "${it.id} v${it.version}: ${it.name}" }}, nextToken ${first.nextToken}")
    val next = client.listReports(ListReportsRequest { maxResults = 2; nextToken = first.nextToken })
    println("next page: ${next.reports?.map { "${it.id} v${it.version}: ${it.name}" }}, nextToken ${next.nextToken}")

    // If the first page's list is empty, first() throws NoSuchElementException; if the list is
    // null, reportId stays null and is sent that way in the three requests below.
    val reportId = first.reports?.first()?.id
    val versions = client.listReportVersions(ListReportVersionsRequest { this.reportId = reportId })
    println("versions of $reportId: ${versions.reports?.map { "v${it.version} ${it.periodStart} to ${it.periodEnd}" }}")
    // No reportVersion is set here or below, so both calls use the version the service picks when
    // none is given.
    println("metadata: ${client.getReportMetadata(GetReportMetadataRequest { this.reportId = reportId }).reportDetails}")
    println("document: ${client.getReport(GetReportRequest { this.reportId = reportId; termToken = "terms-accepted" }).documentPresignedUrl}")
}
