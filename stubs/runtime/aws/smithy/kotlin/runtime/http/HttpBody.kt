// Stand-in for the runtime: a request's or answer's body, held in memory.
package aws.smithy.kotlin.runtime.http

public sealed class HttpBody(public val bytes: ByteArray) {
    public object Empty : HttpBody(ByteArray(0))

    public class Bytes(bytes: ByteArray) : HttpBody(bytes)

    public companion object {
        /** No bytes give [Empty]. */
        public fun fromBytes(bytes: ByteArray): HttpBody = if (bytes.isEmpty()) Empty else Bytes(bytes)
    }
}
