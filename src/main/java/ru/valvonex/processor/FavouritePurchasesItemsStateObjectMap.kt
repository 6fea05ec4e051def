/*
 * Implements ObjectMap for FavouritePurchasesItemsState, covering creating, cloning, comparing,
 * hashing and moving it to and from a Parcel or JSON. Each method first casts its Any argument to
 * the state type, so any other type throws ClassCastException. The parcel form is three values in
 * a fixed order: write produces them and the Parcel read consumes them. The JSON read is called
 * once per field name and fills only that field.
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
import ru.valvonex.models.screen.state.FavouritePurchasesItemsState

class FavouritePurchasesItemsStateObjectMap : ObjectMap<FavouritePurchasesItemsState> {
    override fun clone(o: Any): Any {
        val src = o as FavouritePurchasesItemsState
        val dest = FavouritePurchasesItemsState()
        dest.isLoading = src.isLoading
        // The element class lets Copier.cloneArray handle FavouriteItemState entries, and the
        // result is cast back to a typed array. Because itemStates takes a non-null value, a null
        // result from cloneArray fails at !! with NullPointerException.
        dest.itemStates = (Copier.cloneArray(src.itemStates, FavouriteItemState::class.java) as Array<FavouriteItemState>?)!!
        dest.title = src.title
        return dest
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as FavouritePurchasesItemsState
        val rhs = o as FavouritePurchasesItemsState
        // contentEquals compares the arrays element by element in order, so the same items in a
        // different order make the states unequal.
        return lhs.isLoading == rhs.isLoading && lhs.itemStates.contentEquals(rhs.itemStates) && lhs.title == rhs.title
    }

    override fun hashCode(value: BaseValue): Int {
        val item = value as FavouritePurchasesItemsState
        // The boolean hashes as 1231 or 1237, as Java's Boolean.hashCode does. For example,
        // isLoading true, an empty itemStates (contentHashCode 1) and a null title give
        // 31+1231=1262, then 31*1262+1=39123, then 31*39123+0=1212813.
        var result = 31 + if (item.isLoading) 1231 else 1237
        result = 31 * result + item.itemStates.contentHashCode()
        result = 31 * result + (item.title?.hashCode() ?: 0)
        return result
    }

    override fun create(): Any = FavouritePurchasesItemsState()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<FavouritePurchasesItemsState>(i)

    override fun read(o: Any, parcel: Parcel) {
        val item = o as FavouritePurchasesItemsState
        item.isLoading = parcel.readBoolean()
        // This read must follow write's order of boolean, FavouriteItemState array, string, or
        // every later value is read from the wrong position.
        item.itemStates = (Serializer.readArray(parcel, FavouriteItemState::class.java) as Array<FavouriteItemState>?)!!
        item.title = parcel.readString()
    }

    /**
     * The method sets only the named field and returns true. Any other name returns false and
     * leaves the object unchanged.
     */
    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val item = o as FavouritePurchasesItemsState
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
                // Jackson's valueAsString yields null for a JSON null and the text form for a
                // number or boolean.
                item.title = parser.valueAsString
                return true
            }
        }
        return false
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 1054802604

    override fun write(o: Any, parcel: Parcel) {
        val item = o as FavouritePurchasesItemsState
        parcel.writeBoolean(item.isLoading)
        Serializer.writeArray(parcel, item.itemStates, FavouriteItemState::class.java)
        parcel.writeString(item.title)
    }
}
