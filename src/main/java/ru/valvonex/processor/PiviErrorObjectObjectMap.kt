/*
 * Maps PiviErrorObject, a numeric code plus two message strings, for cloning, comparing, hashing
 * and moving between object, Parcel and JSON. All three fields are plain values, so clone assigns
 * them directly. Every method takes them as code, message, user_message, and the Parcel read
 * depends on that order matching write. PiviErrorObjectProtoDecoder numbers the same three fields
 * 1 to 3 for protobuf.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.PiviErrorObject

class PiviErrorObjectObjectMap : ObjectMap<PiviErrorObject> {
    override fun getCurrentVersion(): Int = -314493790

    override fun getFieldsParameter(): String? = null

    override fun clone(`object`: Any): Any {
        val o = `object` as PiviErrorObject
        val cloned_o = PiviErrorObject()
        cloned_o.code = o.code
        cloned_o.message = o.message
        cloned_o.user_message = o.user_message
        return cloned_o
    }

    override fun equals(`object`: BaseValue, o: Any): Boolean {
        val left = `object` as PiviErrorObject
        val right = o as PiviErrorObject
        // Returns false at the first mismatch, checking code, then message, then user_message.
        return !(if (left.code != right.code) true else if (left.message != right.message) true else left.user_message != right.user_message)
    }

    override fun create(): Any = PiviErrorObject()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PiviErrorObject>(size) as Array<Any?>

    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as PiviErrorObject
        var result = 1
        val prime = 31
        // code is added as an Int, so with equal messages, codes differing by 1 give hashes 961
        // apart after the two string steps.
        result = result * prime + o.code
        result = result * prime + o.message.hashCode()
        result = result * prime + o.user_message.hashCode()
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val o = `object` as PiviErrorObject
        parcel.writeInt(o.code)
        parcel.writeString(o.message)
        parcel.writeString(o.user_message)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val o = `object` as PiviErrorObject
        o.code = parcel.readInt()
        o.message = parcel.readString()
        o.user_message = parcel.readString()
    }

    @Throws(IOException::class)
    override fun read(name: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = `object` as PiviErrorObject
        // JSON keys equal the property names, including the snake_case user_message; any other key
        // returns false.
        when (name) {
            "code" -> o.code = JacksonJsoner.tryParseInteger(parser)
            "message" -> o.message = parser.valueAsString
            "user_message" -> o.user_message = parser.valueAsString
            else -> return false
        }
        return true
    }
}
