// Stand-in for the runtime: percent-encoding of URL parts.
package aws.smithy.kotlin.runtime.text.encoding

public class PercentEncoding private constructor(private val kept: (Char) -> Boolean) {
    /** Writes each UTF-8 byte of a character not kept as %XX. */
    public fun encode(text: String): String = buildString {
        for (byte in text.toByteArray()) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c.code < 0x80 && kept(c)) append(c) else append("%%%02X".format(c.code))
        }
    }

    public companion object {
        /** Keeps only the unreserved characters: letters, digits and -._~ */
        public val SmithyLabel: PercentEncoding = PercentEncoding { it.isLetterOrDigit() || it in "-._~" }
    }
}
