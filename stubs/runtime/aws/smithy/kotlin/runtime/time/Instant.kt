// Stand-in for the runtime: a point in time, read from ISO 8601 text and printed as such.
package aws.smithy.kotlin.runtime.time

public data class Instant(private val value: java.time.Instant) {
    override fun toString(): String = value.toString()

    public companion object {
        /** Reads text such as 2024-01-31T00:00:00Z. */
        public fun fromIso8601(text: String): Instant = Instant(java.time.Instant.parse(text))
    }
}
