/*
 * Converts FavouriteHistoryItemsState to and from a binary Parcel and JSON, and copies, compares
 * and hashes it for the mapping layer. isLoading, itemStates and title are written and read back
 * from the parcel in one fixed order. The JSON read handles one named field per call and reports
 * whether it knew the name. itemStates is always processed with FavouriteItemState as its element
 * class.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FavouriteHistoryItemsState
import ru.valvonex.models.screen.state.FavouriteItemState

/**
 * All methods cast their untyped argument to FavouriteHistoryItemsState, so a wrong type throws
 * ClassCastException.
 */
@StabilityInferred(parameters = 0)
class FavouriteHistoryItemsStateObjectMap : ObjectMap<FavouriteHistoryItemsState> {

    /**
     * Populates an existing instance. The order boolean, array, string must match write, because
     * the parcel stores values only by position.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val result = `object` as FavouriteHistoryItemsState
        val VERSION = Serializer.VERSION_MIGRATION_MAP
        result.isLoading = parcel.readBoolean()
        result.itemStates = Serializer.readArray<FavouriteItemState?>(parcel, FavouriteItemState::class.java)
        result.title = parcel.readString()
    }

    @Throws(IOException::class)
    override fun read(fieldName: String?, `object`: Any?, jp: JsonParser?, node: JsonNode?): Boolean {
        val result = `object` as FavouriteHistoryItemsState

        when (fieldName) {
            "isLoading" -> {
                result.isLoading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "itemStates" -> {
                // The !! turns a null result from readArray into a NullPointerException.
                @Suppress("UNCHECKED_CAST")

                result.itemStates = (JacksonJsoner.readArray(jp, node, FavouriteItemState::class.java) as Array<FavouriteItemState>?)!!
                return true
            }
            "title" -> {
                // title becomes null when the JSON value is null.
                result.title = jp!!.valueAsString
                return true
            }

            else -> return false
        }
    }

    /**
     * The new instance copies the boolean and the string directly, while the array is rebuilt
     * through Copier.cloneArray with its element class.
     */
    override fun clone(`object`: Any?): Any {
        val src = `object` as FavouriteHistoryItemsState
        val dst = FavouriteHistoryItemsState()
        dst.isLoading = src.isLoading
        dst.itemStates = Copier.cloneArray<FavouriteItemState?>(src.itemStates, FavouriteItemState::class.java)
        dst.title = src.title
        return dst
    }

    override fun create(): Any {
        return FavouriteHistoryItemsState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FavouriteHistoryItemsState>(size)
    }

    /**
     * Arrays.equals treats two null arrays as equal and otherwise compares elements pairwise; the
     * null-safe == does the same for title.
     */
    override fun equals(val1: BaseValue?, val2: Any?): Boolean {
        val object1 = val1 as FavouriteHistoryItemsState
        val object2 = val2 as FavouriteHistoryItemsState
        return ((object1.isLoading == object2.isLoading)
                && (Arrays.equals(object1.itemStates, object2.itemStates))
                && (object1.title == object2.title || object1.title != null && object1.title == object2.title))
    }

    override fun getCurrentVersion(): Int {
        return 1054802604
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Example: isLoading false with null itemStates and title gives 31 + 1237 = 1268, then 39308,
     * then 1218548; larger values wrap around in Int.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        var result = 1
        val `val` = `object` as FavouriteHistoryItemsState
        result = 31 * result + (if (`val`.isLoading) 1231 else 1237)
        result = 31 * result + (Arrays.hashCode(`val`.itemStates))
        result = 31 * result + (if (`val`.title == null) 0 else `val`.title.hashCode())
        return result
    }

    /**
     * The write order defines the parcel layout and must mirror the Parcel read.
     */
    override fun write(`object`: Any?, parcel: Parcel) {
        val `val` = `object` as FavouriteHistoryItemsState
        val VERSION = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(`val`.isLoading)
        Serializer.writeArray(parcel, `val`.itemStates, FavouriteItemState::class.java)
        parcel.writeString(`val`.title)
    }
}
