/*
 * Implements ObjectMap for FavouriteUnfinishedItemsState, whose list holds UnfinishedItemState
 * entries. create and createArray build empty instances, and clone, equals and hashCode work on
 * the isLoading, itemStates and title fields. write and the Parcel read exchange those three
 * values in one fixed order, while the JSON read handles one field per name. Every method casts
 * its Any argument to this state type, and a mismatch throws ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FavouriteUnfinishedItemsState
import ru.valvonex.models.screen.state.UnfinishedItemState

class FavouriteUnfinishedItemsStateObjectMap : ObjectMap<FavouriteUnfinishedItemsState> {
    override fun clone(o: Any): Any {
        val src = o as FavouriteUnfinishedItemsState
        val dest = FavouriteUnfinishedItemsState()
        dest.isLoading = src.isLoading
        // Copier.cloneArray is given UnfinishedItemState as the element class. Its result is
        // force-unwrapped, so a null result throws NullPointerException instead of leaving
        // itemStates null.
        dest.itemStates = (Copier.cloneArray(src.itemStates, UnfinishedItemState::class.java) as Array<UnfinishedItemState>?)!!
        dest.title = src.title
        return dest
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as FavouriteUnfinishedItemsState
        val rhs = o as FavouriteUnfinishedItemsState
        // The item arrays must match in length and in the order of their elements, since
        // contentEquals compares position by position.
        return lhs.isLoading == rhs.isLoading && lhs.itemStates.contentEquals(rhs.itemStates) && lhs.title == rhs.title
    }

    override fun hashCode(value: BaseValue): Int {
        val item = value as FavouriteUnfinishedItemsState
        // The hash multiplies by 31 at each step. For example, isLoading false (1237), an empty
        // itemStates (1) and a title with hash 5 give 31+1237=1268, then 31*1268+1=39309, then
        // 31*39309+5=1218584.
        var result = 31 + if (item.isLoading) 1231 else 1237
        result = 31 * result + item.itemStates.contentHashCode()
        result = 31 * result + (item.title?.hashCode() ?: 0)
        return result
    }

    override fun create(): Any = FavouriteUnfinishedItemsState()

    /**
     * A negative size throws NegativeArraySizeException. Every slot starts as null.
     */
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<FavouriteUnfinishedItemsState>(i)

    override fun read(o: Any, parcel: Parcel) {
        val item = o as FavouriteUnfinishedItemsState
        item.isLoading = parcel.readBoolean()
        // The order here must match write: boolean, then the UnfinishedItemState array, then the
        // string.
        item.itemStates = (Serializer.readArray(parcel, UnfinishedItemState::class.java) as Array<UnfinishedItemState>?)!!
        item.title = parcel.readString()
    }

    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val item = o as FavouriteUnfinishedItemsState
        when (fieldName) {
            "isLoading" -> {
                item.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "itemStates" -> {
                // readArray takes both the parser and the current node. Its untyped result is cast
                // to an UnfinishedItemState array and must not be null.
                item.itemStates = (JacksonJsoner.readArray(parser, node, UnfinishedItemState::class.java) as Array<UnfinishedItemState>?)!!
                return true
            }
            "title" -> {
                item.title = parser.valueAsString
                return true
            }
        }
        // A false result means the name is not isLoading, itemStates or title, and nothing was
        // assigned.
        return false
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -2047464768

    override fun write(o: Any, parcel: Parcel) {
        val item = o as FavouriteUnfinishedItemsState
        parcel.writeBoolean(item.isLoading)
        Serializer.writeArray(parcel, item.itemStates, UnfinishedItemState::class.java)
        parcel.writeString(item.title)
    }
}
