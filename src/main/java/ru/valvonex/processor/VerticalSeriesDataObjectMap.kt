/*
 * Converts VerticalSeriesData between camelCase JSON keys, an ordered Parcel stream, and copies
 * with equality and hashing. read(field, ...) handles one key per call. It is the only place that
 * passes the JsonNode along, which it does for the contentPaidTypes string array. write and
 * read(item, parcel) move ten values in the same fixed order, handing the array to Serializer.
 * equals and hashCode compare that array by its elements rather than by reference.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.VerticalSeriesData

class VerticalSeriesDataObjectMap : ObjectMap<VerticalSeriesData> {

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VerticalSeriesData>(size)
    }

    override fun create(): VerticalSeriesData {
        return VerticalSeriesData()
    }

    /**
     * Returns null instead of a key list; the accepted keys are only the ten in the read switch
     * below.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Stores the value and returns true for a known key, and returns false otherwise. Strings are
     * taken from parser.valueAsString as-is, while numbers and booleans go through JacksonJsoner.
     */
    override fun read(field: String, item: Any, parser: JsonParser, node: JsonNode): Boolean {
        item as VerticalSeriesData
        when (field) {
            "uiPosition" -> {
                item.uiPosition = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "uiType" -> {
                item.uiType = parser.valueAsString
                return true
            }

            "uiTitle" -> {
                item.uiTitle = parser.valueAsString
                return true
            }

            "contentId" -> {
                item.contentId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "endscreenUiTitle" -> {
                item.endscreenUiTitle = parser.valueAsString
                return true
            }

            "isPortraitNow" -> {
                item.isPortraitNow = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "contentPaidTypes" -> {
                // The only case that passes node to the reader, alongside the parser; array
                // elements are read as String.
                item.contentPaidTypes = JacksonJsoner.readArray(parser, node, String::class.java)
                return true
            }

            "endscreenUiType" -> {
                item.endscreenUiType = parser.valueAsString
                return true
            }

            "compilationId" -> {
                item.compilationId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "endscreenUiId" -> {
                item.endscreenUiId = parser.valueAsString
                return true
            }
        }
        return false
    }

    override fun getCurrentVersion(): Int {
        return -1512560227
    }

    /**
     * Writes ten values in alphabetical property order, with the string array in third place.
     * read(item, parcel) must follow this same order, and Serializer's array reader must consume
     * exactly what its writer produced, or every later value shifts.
     */
    override fun write(item: Any, parcel: Parcel) {
        item as VerticalSeriesData
        parcel.writeInt(item.compilationId)
        parcel.writeInt(item.contentId)
        Serializer.writeStringArray(parcel, item.contentPaidTypes)
        parcel.writeString(item.endscreenUiId)
        parcel.writeString(item.endscreenUiTitle)
        parcel.writeString(item.endscreenUiType)
        parcel.writeBoolean(item.isPortraitNow)
        parcel.writeInt(item.uiPosition)
        parcel.writeString(item.uiTitle)
        parcel.writeString(item.uiType)
    }

    /**
     * Reads into an existing item in the same order write used, including the array through
     * Serializer.
     */
    override fun read(item: Any, parcel: Parcel) {
        item as VerticalSeriesData
        item.compilationId = parcel.readInt()
        item.contentId = parcel.readInt()
        item.contentPaidTypes = Serializer.readStringArray(parcel)
        item.endscreenUiId = parcel.readString()
        item.endscreenUiTitle = parcel.readString()
        item.endscreenUiType = parcel.readString()
        item.isPortraitNow = parcel.readBoolean()
        item.uiPosition = parcel.readInt()
        item.uiTitle = parcel.readString()
        item.uiType = parcel.readString()
    }

    override fun clone(`object`: Any): VerticalSeriesData {
        `object` as VerticalSeriesData
        val `val` = VerticalSeriesData()
        `val`.compilationId = `object`.compilationId
        `val`.contentId = `object`.contentId
        // Unlike the other properties, which are assigned directly, the array goes through
        // Copier.cloneArray with String as the element type.
        `val`.contentPaidTypes = Copier.cloneArray(`object`.contentPaidTypes, String::class.java)
        `val`.endscreenUiId = `object`.endscreenUiId
        `val`.endscreenUiTitle = `object`.endscreenUiTitle
        `val`.endscreenUiType = `object`.endscreenUiType
        `val`.isPortraitNow = `object`.isPortraitNow
        `val`.uiPosition = `object`.uiPosition
        `val`.uiTitle = `object`.uiTitle
        `val`.uiType = `object`.uiType
        return `val`
    }

    /**
     * Arrays.equals compares the arrays by content and order: ["a","b"] matches ["a","b"] but not
     * ["b","a"]. Objects.equals treats two nulls as equal. The checks run in a different order
     * from write, which does not change the result.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as VerticalSeriesData
        other as VerticalSeriesData
        return (`object`.contentId == other.contentId
                && `object`.compilationId == other.compilationId
                && Arrays.equals(`object`.contentPaidTypes, other.contentPaidTypes)
                && Objects.equals(`object`.endscreenUiId, other.endscreenUiId)
                && Objects.equals(`object`.endscreenUiTitle, other.endscreenUiTitle)
                && Objects.equals(`object`.endscreenUiType, other.endscreenUiType)
                && `object`.isPortraitNow == other.isPortraitNow
                && Objects.equals(`object`.uiPosition, other.uiPosition)
                && Objects.equals(`object`.uiTitle, other.uiTitle)
                && Objects.equals(`object`.uiType, other.uiType))
    }

    /**
     * Hashes the same ten properties that equals compares. Arrays.hashCode is used for the array,
     * so items equal by element hash equally. A null isPortraitNow adds 0, while true adds 1231
     * and false adds 1237.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as VerticalSeriesData
        val PRIME = 31
        var result = 1
        result = PRIME * result + `object`.compilationId
        result = PRIME * result + `object`.contentId
        result = PRIME * result + Arrays.hashCode(`object`.contentPaidTypes)
        result = PRIME * result + Objects.hashCode(`object`.endscreenUiId)
        result = PRIME * result + Objects.hashCode(`object`.endscreenUiTitle)
        result = PRIME * result + Objects.hashCode(`object`.endscreenUiType)
        result = PRIME * result + (if (`object`.isPortraitNow != null) if (`object`.isPortraitNow!!) 1231 else 1237 else 0)
        result = PRIME * result + Objects.hashCode(`object`.uiPosition)
        result = PRIME * result + Objects.hashCode(`object`.uiTitle)
        result = PRIME * result + Objects.hashCode(`object`.uiType)
        return result
    }
}
