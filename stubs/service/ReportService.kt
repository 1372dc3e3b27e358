// Stand-in for the report service: answers the client's six operations over HTTP with JSON
// (restJson1) on 127.0.0.1, from the report versions in a data file and the account settings it
// stores. Written from what the client sends and reads. Compiled with the tests, not the library.
package reportservice

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder

private val SUMMARY_FIELDS = listOf(
    "acceptanceType", "arn", "category", "companyName", "description", "id", "name", "periodEnd",
    "periodStart", "productName", "series", "state", "statusMessage", "uploadState", "version",
)

/** An error answer: its status, its code and what was wrong. */
private class Refusal(val status: Int, val code: String, message: String) : Exception(message)

/** Serves [dataFile]'s reports on [port] of 127.0.0.1; port 0 picks a free one. */
class ReportService(port: Int, dataFile: File) {
    private val mapper = ObjectMapper()
    private val versionsById: Map<String, List<ObjectNode>> = mapper.readTree(dataFile)
        .map { it as ObjectNode }
        .groupBy { it["id"].asText() }
        .mapValues { (_, versions) -> versions.sortedBy { it["version"].asLong() } }
    private var notificationSubscriptionStatus = "NOT_SUBSCRIBED"
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The port the service listens on. */
    val port: Int get() = server.address.port

    init {
        server.createContext("/") { exchange ->
            val (status, answer) = try {
                200 to answer(exchange)
            } catch (refusal: Refusal) {
                exchange.responseHeaders.add("X-Amzn-ErrorType", refusal.code)
                refusal.status to mapper.createObjectNode().put("message", refusal.message)
            }
            val bytes = mapper.writeValueAsBytes(answer)
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start(): ReportService = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange): ObjectNode {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }
        return when ("${exchange.requestMethod} ${exchange.requestURI.path}") {
            "GET /v1/account-settings/get" -> settings()
            "PUT /v1/account-settings/put" -> {
                val status = mapper.readTree(exchange.requestBody)?.get("notificationSubscriptionStatus")?.asText()
                if (status != "SUBSCRIBED" && status != "NOT_SUBSCRIBED") {
                    throw Refusal(400, "ValidationException", "notificationSubscriptionStatus must be SUBSCRIBED or NOT_SUBSCRIBED, not $status")
                }
                notificationSubscriptionStatus = status
                settings()
            }
            "GET /v1/report/list" -> page(versionsById.values.map { it.last() }, query)
            "GET /v1/report/listVersions" -> page(versions(query), query)
            "GET /v1/report/getMetadata" -> mapper.createObjectNode().set("reportDetails", version(query))
            "GET /v1/report/get" -> {
                val detail = version(query)
                val termToken = query["termToken"] ?: throw Refusal(400, "ValidationException", "termToken is required")
                val url = "http://127.0.0.1:$port/documents/${detail["id"].asText()}/${detail["version"].asLong()}" +
                    "?termToken=${URLEncoder.encode(termToken, Charsets.UTF_8)}"
                mapper.createObjectNode().put("documentPresignedUrl", url)
            }
            else -> throw Refusal(404, "ResourceNotFoundException", "no operation at ${exchange.requestMethod} ${exchange.requestURI.path}")
        }
    }

    private fun settings(): ObjectNode = mapper.createObjectNode().set(
        "accountSettings",
        mapper.createObjectNode().put("notificationSubscriptionStatus", notificationSubscriptionStatus),
    )

    private fun versions(query: Map<String, String>): List<ObjectNode> {
        val reportId = query["reportId"] ?: throw Refusal(400, "ValidationException", "reportId is required")
        return versionsById[reportId] ?: throw Refusal(404, "ResourceNotFoundException", "no report $reportId")
    }

    /** The version that reportVersion names, the latest one when it names none. */
    private fun version(query: Map<String, String>): ObjectNode {
        val versions = versions(query)
        val wanted = query["reportVersion"] ?: return versions.last()
        return versions.firstOrNull { it["version"].asText() == wanted }
            ?: throw Refusal(404, "ResourceNotFoundException", "report ${query["reportId"]} has no version $wanted")
    }

    /** The items from nextToken on, at most maxResults of them, and a nextToken while more remain. */
    private fun page(items: List<ObjectNode>, query: Map<String, String>): ObjectNode {
        val from = number(query, "nextToken") ?: 0
        val end = minOf(items.size, from + (number(query, "maxResults") ?: items.size))
        val answer = mapper.createObjectNode()
        answer.putArray("reports").addAll(items.subList(minOf(from, end), end).map { it.deepCopy().retain(SUMMARY_FIELDS) })
        if (end < items.size) answer.put("nextToken", end.toString())
        return answer
    }

    private fun number(query: Map<String, String>, name: String): Int? = query[name]?.let {
        it.toIntOrNull()?.takeIf { n -> n >= 0 } ?: throw Refusal(400, "ValidationException", "$name must be a whole number, not $it")
    }
}

/** Starts the service: the port (0 for a free one) and the data file are the two settings. */
fun main(args: Array<String>) {
    val service = ReportService(args.getOrElse(0) { "8080" }.toInt(), File(args.getOrElse(1) { "stubs/reports.json" })).start()
    println("report service stand-in on http://127.0.0.1:${service.port}")
}
