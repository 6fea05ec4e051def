/*
 * Supplies TvControlsState's mapping hooks for seven fields: five Boolean flags about subtitles
 * and quality, a String currentQuality and a String array qualities. Every hook lists the fields
 * in the same alphabetical order, which the Parcel layout depends on. The string and the array are
 * compared and hashed through the Objects and Arrays helpers, which accept null. The array also
 * goes through Serializer's string-array helpers for the Parcel and through
 * JacksonJsoner.readArray for JSON.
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
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState

/**
 * Maps TvControlsState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class TvControlsStateObjectMap : ObjectMap<TvControlsState> {
    override fun create(): Any = TvControlsState()

    /**
     * Declared as Array<out Any?>, but the array it makes is a TvControlsState array of the given
     * size, filled with nulls.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<TvControlsState>(size)

    override fun clone(obj: Any): Any {
        val o = obj as TvControlsState
        val c = TvControlsState()
        c.areSubsOn = o.areSubsOn
        c.areSubsPresent = o.areSubsPresent
        c.areSubsVisible = o.areSubsVisible
        c.currentQuality = o.currentQuality
        c.isQualityPresent = o.isQualityPresent
        c.isQualityVisible = o.isQualityVisible
        // Array.clone makes a new array holding the same String references. Strings are immutable,
        // so the copy can be changed without affecting the source. A null qualities stays null.
        c.qualities = o.qualities?.clone()
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as TvControlsState
        val other = obj as TvControlsState
        // currentQuality uses String equality. qualities needs Arrays.equals because == on arrays
        // compares references, not contents.
        return o.areSubsOn == other.areSubsOn
                && o.areSubsPresent == other.areSubsPresent
                && o.areSubsVisible == other.areSubsVisible
                && o.currentQuality == other.currentQuality
                && o.isQualityPresent == other.isQualityPresent
                && o.isQualityVisible == other.isQualityVisible
                && Arrays.equals(o.qualities, other.qualities)
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as TvControlsState
        var result = 1
        // There are seven steps of result * 31 + hash, and Int arithmetic wraps. With all flags
        // false and both strings null, the result goes 1268, 40545, 1258132, 39002092, 1209066089,
        // then wraps to -1173655668 and ends at -2023587340.
        result = result * 31 + o.areSubsOn.hashCode()
        result = result * 31 + o.areSubsPresent.hashCode()
        result = result * 31 + o.areSubsVisible.hashCode()
        result = result * 31 + Objects.hashCode(o.currentQuality)
        result = result * 31 + o.isQualityPresent.hashCode()
        result = result * 31 + o.isQualityVisible.hashCode()
        result = result * 31 + Arrays.hashCode(o.qualities)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as TvControlsState
        parcel.writeBoolean(o.areSubsOn)
        parcel.writeBoolean(o.areSubsPresent)
        parcel.writeBoolean(o.areSubsVisible)
        // currentQuality sits between the third and fourth booleans. read must take the string at
        // the same point, or every later boolean shifts.
        parcel.writeString(o.currentQuality)
        parcel.writeBoolean(o.isQualityPresent)
        parcel.writeBoolean(o.isQualityVisible)
        // The array goes last, through Serializer's string-array helper, which read below pairs
        // with readStringArray.
        Serializer.writeStringArray(parcel, o.qualities)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as TvControlsState
        o.areSubsOn = parcel.readBoolean()
        o.areSubsPresent = parcel.readBoolean()
        o.areSubsVisible = parcel.readBoolean()
        o.currentQuality = parcel.readString()
        o.isQualityPresent = parcel.readBoolean()
        o.isQualityVisible = parcel.readBoolean()
        o.qualities = Serializer.readStringArray(parcel)
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as TvControlsState
        // currentQuality takes the parser's value as a string, qualities is read as a String array
        // through readArray, and the five flags go through tryParseBoolean. Other keys return
        // false.
        when (name) {
            "areSubsOn" -> o.areSubsOn = JacksonJsoner.tryParseBoolean(parser)
            "areSubsPresent" -> o.areSubsPresent = JacksonJsoner.tryParseBoolean(parser)
            "areSubsVisible" -> o.areSubsVisible = JacksonJsoner.tryParseBoolean(parser)
            "currentQuality" -> o.currentQuality = parser.valueAsString
            "isQualityPresent" -> o.isQualityPresent = JacksonJsoner.tryParseBoolean(parser)
            "isQualityVisible" -> o.isQualityVisible = JacksonJsoner.tryParseBoolean(parser)
            "qualities" -> o.qualities = JacksonJsoner.readArray(parser, node, String::class.java)
            else -> return false
        }
        return true
    }

    /**
     * Seven JSON keys, in the same order as the Parcel fields.
     */
    override fun getFieldsParameter(): String? = "areSubsOn,areSubsPresent,areSubsVisible,currentQuality,isQualityPresent,isQualityVisible,qualities"

    override fun getCurrentVersion(): Int = -1853407472
}
