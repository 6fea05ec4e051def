/*
 * Converts VerticalSeriesFavouriteState, a compilation id paired with a favourite flag, between
 * JSON keys, a two-value Parcel stream, and copies with field-wise equality and hashing. write and
 * read(item, parcel) pass the int first and the boolean second, and must keep that order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesFavouriteState

class VerticalSeriesFavouriteStateObjectMap : ObjectMap<VerticalSeriesFavouriteState> {
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VerticalSeriesFavouriteState>(size)
    }

    override fun create(): VerticalSeriesFavouriteState {
        return VerticalSeriesFavouriteState()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Stores the value and returns true for either known key. For any other key it returns false
     * and leaves the item unchanged.
     */
    override fun read(field: String, item: Any, parser: JsonParser, node: JsonNode): Boolean {
        item as VerticalSeriesFavouriteState
        when (field) {
            "compilationId" -> {
                item.compilationId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "isFavorite" -> {
                item.isFavorite = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    override fun getCurrentVersion(): Int {
        return -1940145167
    }

    /**
     * The int goes first and the boolean second; read(item, parcel) expects exactly this layout.
     */
    override fun write(item: Any, parcel: Parcel) {
        item as VerticalSeriesFavouriteState
        parcel.writeInt(item.compilationId)
        parcel.writeBoolean(item.isFavorite)
    }

    override fun read(item: Any, parcel: Parcel) {
        item as VerticalSeriesFavouriteState
        item.compilationId = parcel.readInt()
        item.isFavorite = parcel.readBoolean()
    }

    override fun clone(`object`: Any): VerticalSeriesFavouriteState {
        `object` as VerticalSeriesFavouriteState
        val `val` = VerticalSeriesFavouriteState()
        `val`.compilationId = `object`.compilationId
        `val`.isFavorite = `object`.isFavorite
        return `val`
    }

    /**
     * Returns true only when both the id and the flag match. Both arguments are cast, so any other
     * type throws.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as VerticalSeriesFavouriteState
        other as VerticalSeriesFavouriteState
        return (`object`.compilationId == other.compilationId
                && `object`.isFavorite == other.isFavorite)
    }

    /**
     * For example, compilationId 5 with isFavorite true gives (31*1+5)*31+1231 = 36*31+1231 =
     * 1116+1231 = 2347.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as VerticalSeriesFavouriteState
        val PRIME = 31
        var result = 1
        result = PRIME * result + (`object`.compilationId ?: 0)
        result = PRIME * result + if (`object`.isFavorite) 1231 else 1237
        return result
    }
}
