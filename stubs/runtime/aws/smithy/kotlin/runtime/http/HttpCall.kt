// Stand-in for the runtime: one exchange with the service, as the deserializers see it.
package aws.smithy.kotlin.runtime.http

public data class HttpCall(val response: HttpResponse)
