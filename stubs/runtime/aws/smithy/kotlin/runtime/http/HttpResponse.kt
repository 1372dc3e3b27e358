// Stand-in for the runtime: an answer's status, headers and body.
package aws.smithy.kotlin.runtime.http

public data class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: HttpBody)
