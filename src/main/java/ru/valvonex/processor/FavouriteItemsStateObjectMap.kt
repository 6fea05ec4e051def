/*
 * Maps a FavouriteItemsState to and from a binary Parcel and JSON, and gives it a field-wise copy,
 * hash and equality. The Parcel read and write handle the same four fields in the same order:
 * isLoading, itemsSize, title, type. The two must change together, or stored data will be misread.
 * The hash and equality methods cover the same four fields, so equal objects hash alike.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.state.FavouriteItemsState

class FavouriteItemsStateObjectMap : ObjectMap<FavouriteItemsState> {
    override fun create(): Any {
        return FavouriteItemsState()
    }

    /**
     * The array is built with the concrete element type and then cast, so its runtime type stays
     * FavouriteItemsState[] while callers see Array<Any?>. Every slot starts as null.
     */
    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<FavouriteItemsState>(size) as Array<Any?>
    }

    //---------read, write-----------//
    override fun read(o: Any, source: Parcel) {
        val value = o as FavouriteItemsState
        val map = Serializer.VERSION_MIGRATION_MAP
        value.isLoading = source.readBoolean()
        value.itemsSize = source.readInt()
        value.title = source.readString()
        // The !! requires the parcel to hold a non-null type at this point; a null enum throws
        // here.
        value.type = (Serializer.readEnum(source, FavouriteBlockType::class.java) as FavouriteBlockType?)!!
    }

    @Throws(java.io.IOException::class)
    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val value = o as FavouriteItemsState
        when (fieldName) {
            "type" -> {
                // If readEnum yields null for the incoming string, the existing type is kept
                // instead of being overwritten.
                value.type=JacksonJsoner.readEnum(
                    FavouriteBlockType::class.java,
                    parser.valueAsString
                ) as FavouriteBlockType? ?: value.type
                return true
            }
            "itemsSize" -> {
                value.itemsSize=JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "title" -> {
                value.title=parser.valueAsString
                return true
            }
            "isLoading" -> {value.isLoading=JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    override fun write(o: Any, dest: Parcel) {
        val value = o as FavouriteItemsState
        val loading = value.isLoading
        val map = Serializer.VERSION_MIGRATION_MAP
        dest.writeBoolean(loading)
        dest.writeInt(value.itemsSize)
        dest.writeString(value.title)
        Serializer.writeEnum(dest, value.type)
    }

    //---------clone-----------//
    override fun clone(o: Any): Any {
        // Copies the four fields one to one, so title and type are the same references as in src.
        val src = o as FavouriteItemsState
        val dst = FavouriteItemsState()
        dst.isLoading=src.isLoading
        dst.itemsSize=src.itemsSize
        dst.title=src.title
        dst.type=src.type
        return dst
    }

    //---------hash-----------//
    override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as FavouriteItemsState
        var hash = 1
        // Booleans add 1231 or 1237, the same values as Java's Boolean.hashCode. Example:
        // isLoading true, itemsSize 3, title and type null gives 1, then 1262, 39125, 1212875 and
        // finally 37599125.
        hash = 31 * hash + (if (value.isLoading) 1231 else 1237)
        hash = 31 * hash + value.itemsSize
        hash = 31 * hash + Objects.hashCode(value.title)
        hash = 31 * hash + Objects.hashCode(value.type)
        return hash
    }

    //---------equals-----------//
    override fun equals(baseValue: BaseValue, o: Any): Boolean {
        val first = baseValue as FavouriteItemsState
        val second = o as FavouriteItemsState
        if (first.isLoading != second.isLoading)
            return false
        if (first.itemsSize != second.itemsSize)
            return false
        if (!Objects.equals(first.title, second.title))
            return false
        if (!Objects.equals(first.type, second.type))
            return false
        return true
    }

    override fun getCurrentVersion(): Int = -1796838996

    override fun getFieldsParameter(): String? = null
}
