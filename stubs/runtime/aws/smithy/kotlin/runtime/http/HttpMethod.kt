// Stand-in for the runtime: the request methods the serializers use.
package aws.smithy.kotlin.runtime.http

public enum class HttpMethod {
    GET,
    PUT,
}
