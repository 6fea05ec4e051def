/*
 * Converts VerticalSeriesCurrentItemState, four boolean flags, between JSON keys named like its
 * properties, an ordered Parcel stream, and copies with field-wise equality and hashing.
 * read(field, ...) handles one key per call. write and read(item, parcel) must keep the same order
 * because the Parcel carries no names.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesCurrentItemState

class VerticalSeriesCurrentItemStateObjectMap : ObjectMap<VerticalSeriesCurrentItemState> {
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VerticalSeriesCurrentItemState>(size)
    }

    override fun create(): VerticalSeriesCurrentItemState {
        return VerticalSeriesCurrentItemState()
    }

    /**
     * Returns null instead of a key list; the only keys this mapping accepts are the four in the
     * read switch below.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Sets the flag and returns true for a known key. For anything else it returns false and
     * leaves the item untouched.
     */
    override fun read(field: String, item: Any, parser: JsonParser, node: JsonNode): Boolean {
        item as VerticalSeriesCurrentItemState
        when (field) {
            "isTrailer" -> {
                item.isTrailer = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isLastElement" -> {
                item.isLastElement = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "needShowOverlay" -> {
                item.needShowOverlay = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isFirstElement" -> {
                item.isFirstElement = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    override fun getCurrentVersion(): Int {
        return 1830089672
    }

    /**
     * Writes the four flags in alphabetical property order. read(item, parcel) depends on this
     * exact order, so swapping two writes would swap those flags after a round trip.
     */
    override fun write(item: Any, parcel: Parcel) {
        item as VerticalSeriesCurrentItemState
        parcel.writeBoolean(item.isFirstElement)
        parcel.writeBoolean(item.isLastElement)
        parcel.writeBoolean(item.isTrailer)
        parcel.writeBoolean(item.needShowOverlay)
    }

    /**
     * Reads the flags back into an existing item, in the same order write used.
     */
    override fun read(item: Any, parcel: Parcel) {
        item as VerticalSeriesCurrentItemState
        item.isFirstElement = parcel.readBoolean()
        item.isLastElement = parcel.readBoolean()
        item.isTrailer = parcel.readBoolean()
        item.needShowOverlay = parcel.readBoolean()
    }

    /**
     * Copies the four flags into a new instance, so later changes to either object do not affect
     * the other.
     */
    override fun clone(`object`: Any): VerticalSeriesCurrentItemState {
        `object` as VerticalSeriesCurrentItemState
        val `val` = VerticalSeriesCurrentItemState()
        `val`.isFirstElement = `object`.isFirstElement
        `val`.isLastElement = `object`.isLastElement
        `val`.isTrailer = `object`.isTrailer
        `val`.needShowOverlay = `object`.needShowOverlay
        return `val`
    }

    /**
     * Returns true only when all four flags match. Both arguments must be
     * VerticalSeriesCurrentItemState, or the cast throws.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as VerticalSeriesCurrentItemState
        other as VerticalSeriesCurrentItemState
        return (`object`.isFirstElement == other.isFirstElement
                && `object`.isLastElement == other.isLastElement
                && `object`.isTrailer == other.isTrailer
                && `object`.needShowOverlay == other.needShowOverlay)
    }

    /**
     * Starts at 1 and, for each flag, multiplies by 31 and adds 1231 for true or 1237 for false.
     * With all four false: 31+1237=1268, 1268*31+1237=40545, 40545*31+1237=1258132, and
     * 1258132*31+1237=39003329.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as VerticalSeriesCurrentItemState
        val PRIME = 31
        var result = 1
        result = PRIME * result + if (`object`.isFirstElement) 1231 else 1237
        result = PRIME * result + if (`object`.isLastElement) 1231 else 1237
        result = PRIME * result + if (`object`.isTrailer) 1231 else 1237
        result = PRIME * result + if (`object`.needShowOverlay) 1231 else 1237
        return result
    }
}
