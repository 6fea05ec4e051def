/*
 * Maps PincodeState, a visibility flag plus an encoded pin string, for cloning, comparing, hashing
 * and moving between object, Parcel and JSON. Both fields are plain values, so clone copies them
 * by assignment and no array helper is involved. The Parcel layout is the flag followed by the
 * string, and read follows the same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.PincodeState

class PincodeStateObjectMap : ObjectMap<PincodeState> {
    override fun getCurrentVersion(): Int = 1787471695

    override fun getFieldsParameter(): String? = null

    override fun clone(`object`: Any): Any {
        val o = `object` as PincodeState
        val cloned_o = PincodeState()
        cloned_o.isPincodeVisible = o.isPincodeVisible
        cloned_o.pinEncoded = o.pinEncoded
        return cloned_o
    }

    override fun equals(`object`: BaseValue, o: Any): Boolean {
        val left = `object` as PincodeState
        val right = o as PincodeState
        // Returns false at the first differing field; Kotlin != on the strings compares by value
        // and handles null.
        return !(if (left.isPincodeVisible != right.isPincodeVisible) true else left.pinEncoded != right.pinEncoded)
    }

    override fun create(): Any = PincodeState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PincodeState>(size) as Array<Any?>

    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as PincodeState
        var result = 1
        val prime = 31
        // With h as the pinEncoded hash, a visible state hashes to (31 + 1231) * 31 + h = 39122 +
        // h, and a hidden one to 39308 + h.
        result = result * prime + if (o.isPincodeVisible) 1231 else 1237
        result = result * prime + o.pinEncoded.hashCode()
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val o = `object` as PincodeState
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(o.isPincodeVisible)
        parcel.writeString(o.pinEncoded)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val o = `object` as PincodeState
        val map = Serializer.VERSION_MIGRATION_MAP
        o.isPincodeVisible = parcel.readBoolean()
        o.pinEncoded = parcel.readString()
    }

    @Throws(IOException::class)
    override fun read(name: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = `object` as PincodeState
        // Only these two keys are accepted; pinEncoded takes the current token's text via
        // valueAsString.
        when (name) {
            "isPincodeVisible" -> o.isPincodeVisible = JacksonJsoner.tryParseBoolean(parser)
            "pinEncoded" -> o.pinEncoded = parser.valueAsString
            else -> return false
        }
        return true
    }

}
