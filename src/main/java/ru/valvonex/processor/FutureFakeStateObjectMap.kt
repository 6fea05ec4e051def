/*
 * Copies, compares, hashes and serializes FutureFakeState, which holds a String release date and a
 * Boolean flag. create gives the blank instance that both read methods fill in place. write and
 * the Parcel read pass the String first and the Boolean second. The JSON read sets one field per
 * call by name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FutureFakeState

/**
 * Maps FutureFakeState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class FutureFakeStateObjectMap : ObjectMap<FutureFakeState> {
    override fun create(): Any = FutureFakeState()

    override fun createArray(size: Int): Array<FutureFakeState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as FutureFakeState
        val c = FutureFakeState()
        c.futureReleaseDate = o.futureReleaseDate
        c.isFutureFake = o.isFutureFake
        return c
    }

    /**
     * The date is compared with ==, which compares Strings by content rather than by reference and
     * also matches two nulls.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as FutureFakeState
        val other = obj as FutureFakeState
        return o.futureReleaseDate == other.futureReleaseDate
                && o.isFutureFake == other.isFutureFake
    }

    /**
     * Example: a null date with isFutureFake true gives 1*31+0 = 31, then 31*31+1231 = 2192.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as FutureFakeState
        var result = 1
        result = result * 31 + Objects.hashCode(o.futureReleaseDate)
        result = result * 31 + o.isFutureFake.hashCode()
        return result
    }

    /**
     * write calls writeString and then writeBoolean, so read must take the String before the
     * Boolean; swapping either side misreads both fields.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as FutureFakeState
        parcel.writeString(o.futureReleaseDate)
        parcel.writeBoolean(o.isFutureFake)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as FutureFakeState
        o.futureReleaseDate = parcel.readString()
        o.isFutureFake = parcel.readBoolean()
    }

    /**
     * futureReleaseDate keeps the raw string from the parser, with no date parsing. Unlisted names
     * return false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as FutureFakeState
        when (name) {
            "futureReleaseDate" -> o.futureReleaseDate = parser.valueAsString
            "isFutureFake" -> o.isFutureFake = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "futureReleaseDate,isFutureFake"

    override fun getCurrentVersion(): Int = -845374739
}
