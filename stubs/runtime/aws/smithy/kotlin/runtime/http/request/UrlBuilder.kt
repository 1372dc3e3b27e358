// Stand-in for the runtime: a request's path and query, both kept encoded.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class UrlBuilder {
    public val path: Path = Path()
    public val parameters: Parameters = Parameters()

    public class Path {
        public var encoded: String = ""
    }

    public class Parameters {
        private val pairs = mutableListOf<String>()

        /** The query, name=value pairs joined by '&'. */
        public val encoded: String get() = pairs.joinToString("&")

        /** Adds the names and values that [block] gives, encoding each with [encoding]. */
        public fun decodedParameters(encoding: PercentEncoding, block: Decoded.() -> Unit) {
            Decoded(encoding).block()
        }

        public inner class Decoded(private val encoding: PercentEncoding) {
            public fun add(name: String, value: String) {
                pairs += encoding.encode(name) + "=" + encoding.encode(value)
            }
        }
    }
}
