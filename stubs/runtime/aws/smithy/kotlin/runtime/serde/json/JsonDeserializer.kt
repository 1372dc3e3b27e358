// Stand-in for the runtime: reads JSON through jackson-core's streaming parser.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonToken

/** The parser always stands on the next token not yet read. */
public class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser = JsonFactory().createParser(payload).apply { nextToken() }
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    /**
     * A mismatch throws jackson's JsonParseException in this stub, whereas the runtime's
     * JsonDeserializer reports unexpected tokens as its own DeserializationException, so code
     * catching that type will not catch the stub's failures.
     */
    private fun expect(token: JsonToken) {
        if (parser.currentToken() != token) throw JsonParseException(parser, "expected $token, found ${parser.currentToken()}")
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor) {
        expect(JsonToken.START_OBJECT)
        parser.nextToken()
        structs.addLast(descriptor)
    }

    override fun findNextFieldIndex(): Int? {
        if (parser.currentToken() == JsonToken.END_OBJECT) {
            parser.nextToken()
            structs.removeLast()
            return null
        }
        expect(JsonToken.FIELD_NAME)
        val name = parser.currentName()
        parser.nextToken()
        return structs.last().fields.firstOrNull { it.serialName.name == name }?.index ?: -1
    }

    override fun skipValue() {
        parser.skipChildren()
        parser.nextToken()
    }

    override fun beginList() {
        expect(JsonToken.START_ARRAY)
        parser.nextToken()
    }

    override fun hasNextElement(): Boolean {
        if (parser.currentToken() != JsonToken.END_ARRAY) return true
        parser.nextToken()
        return false
    }

    override fun nextHasValue(): Boolean = parser.currentToken() != JsonToken.VALUE_NULL

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        parser.nextToken()
        return null
    }

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text.also { parser.nextToken() }
    }

    override fun deserializeLong(): Long {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.longValue.also { parser.nextToken() }
    }

    override fun deserializeInstant(format: TimestampFormat): Instant = when (format) {
        TimestampFormat.ISO_8601 -> Instant.fromIso8601(deserializeString())
    }
}
