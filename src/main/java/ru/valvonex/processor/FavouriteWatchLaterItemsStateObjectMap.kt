/*
 * Implements ObjectMap for FavouriteWatchLaterItemsState, whose item list holds FavouriteItemState
 * entries. clone builds a new state and copies each field, passing the array through Copier.
 * equals and hashCode combine isLoading, the array contents and title. The Parcel read must
 * consume the boolean, array and string in the same order write produces them, and the JSON read
 * sets one field per recognised name.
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
import ru.valvonex.models.screen.state.FavouriteItemState
import ru.valvonex.models.screen.state.FavouriteWatchLaterItemsState

class FavouriteWatchLaterItemsStateObjectMap : ObjectMap<FavouriteWatchLaterItemsState> {
    override fun clone(o: Any): Any {
        val src = o as FavouriteWatchLaterItemsState
        val dest = FavouriteWatchLaterItemsState()
        dest.isLoading = src.isLoading
        // A null result from Copier.cloneArray fails at !! with NullPointerException. itemStates
        // is never left null here.
        dest.itemStates = (Copier.cloneArray(src.itemStates, FavouriteItemState::class.java) as Array<FavouriteItemState>?)!!
        dest.title = src.title
        return dest
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as FavouriteWatchLaterItemsState
        val rhs = o as FavouriteWatchLaterItemsState
        // Array equality is content-based and depends on order, not on the array reference.
        return lhs.isLoading == rhs.isLoading && lhs.itemStates.contentEquals(rhs.itemStates) && lhs.title == rhs.title
    }

    override fun hashCode(value: BaseValue): Int {
        val item = value as FavouriteWatchLaterItemsState
        // For example, isLoading true, an empty itemStates (contentHashCode 1) and a null title
        // give 1262, then 39123, then 1212813. A null title contributes 0.
        var result = 31 + if (item.isLoading) 1231 else 1237
        result = 31 * result + item.itemStates.contentHashCode()
        result = 31 * result + (item.title?.hashCode() ?: 0)
        return result
    }

    override fun create(): Any = FavouriteWatchLaterItemsState()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<FavouriteWatchLaterItemsState>(i)

    override fun read(o: Any, parcel: Parcel) {
        val item = o as FavouriteWatchLaterItemsState
        item.isLoading = parcel.readBoolean()
        // The order must mirror write, or every following value is read from the wrong position in
        // the parcel.
        item.itemStates = (Serializer.readArray(parcel, FavouriteItemState::class.java) as Array<FavouriteItemState>?)!!
        item.title = parcel.readString()
    }

    /**
     * The method returns true only for isLoading, itemStates or title. Any other name returns
     * false with the object untouched.
     */
    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val item = o as FavouriteWatchLaterItemsState
        when (fieldName) {
            "isLoading" -> {
                item.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "itemStates" -> {
                item.itemStates = (JacksonJsoner.readArray(parser, node, FavouriteItemState::class.java) as Array<FavouriteItemState>?)!!
                return true
            }
            "title" -> {
                item.title = parser.valueAsString
                return true
            }
        }
        return false
    }

    override fun getFieldsParameter(): String? = null

    /**
     * This constant equals the one in FavouritePurchasesItemsStateObjectMap.
     */
    override fun getCurrentVersion(): Int = 1054802604

    override fun write(o: Any, parcel: Parcel) {
        val item = o as FavouriteWatchLaterItemsState
        parcel.writeBoolean(item.isLoading)
        Serializer.writeArray(parcel, item.itemStates, FavouriteItemState::class.java)
        parcel.writeString(item.title)
    }
}
