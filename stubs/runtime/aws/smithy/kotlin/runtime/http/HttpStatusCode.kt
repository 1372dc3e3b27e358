// Stand-in for the runtime: an answer's status code.
package aws.smithy.kotlin.runtime.http

public class HttpStatusCode(public val value: Int)

/** True for the 2xx codes. */
public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299
