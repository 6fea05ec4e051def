/*
 * Converts FavouriteContinueWatchItemsState to and from a binary Parcel and JSON, and copies,
 * compares and hashes it for the mapping layer. Three fields are handled: isLoading, itemStates
 * and title. write and the Parcel read walk them in one fixed order. The JSON read sets a single
 * named field per call. The itemStates array is always handed to Serializer, JacksonJsoner or
 * Copier together with FavouriteItemState as its element class.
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
import ru.valvonex.models.screen.state.FavouriteContinueWatchItemsState
import ru.valvonex.models.screen.state.FavouriteItemState

/**
 * Every method casts its untyped argument to FavouriteContinueWatchItemsState, so an argument of
 * any other type throws ClassCastException.
 */
@StabilityInferred(parameters = 0)
class FavouriteContinueWatchItemsStateObjectMap : ObjectMap<FavouriteContinueWatchItemsState> {

    /**
     * Fills an existing instance in place. The parcel carries no field names, so the reads must
     * keep the exact order write uses: boolean, array, string.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val result = `object` as FavouriteContinueWatchItemsState
        val VERSION = Serializer.VERSION_MIGRATION_MAP
        result.isLoading = parcel.readBoolean()
        result.itemStates = Serializer.readArray<FavouriteItemState?>(parcel, FavouriteItemState::class.java)
        result.title = parcel.readString()
    }

    @Throws(IOException::class)
    override fun read(fieldName: String?, `object`: Any?, jp: JsonParser?, node: JsonNode?): Boolean {
        val result = `object` as FavouriteContinueWatchItemsState

        when (fieldName) {
            "isLoading" -> {
                result.isLoading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "itemStates" -> {
                // If readArray yields null, the !! throws NullPointerException instead of storing
                // null.
                @Suppress("UNCHECKED_CAST")

                result.itemStates = (JacksonJsoner.readArray(jp, node, FavouriteItemState::class.java) as Array<FavouriteItemState>?)!!
                return true
            }
            "title" -> {
                // Jackson's getValueAsString returns null for a JSON null token, so title can end
                // up null.
                result.title = jp!!.valueAsString
                return true
            }

            else -> return false
        }
    }

    /**
     * Builds a fresh instance. The array is passed to Copier.cloneArray with its element class
     * instead of being assigned, while the boolean and the string are copied as they are.
     */
    override fun clone(`object`: Any?): Any {
        val src = `object` as FavouriteContinueWatchItemsState
        val dst = FavouriteContinueWatchItemsState()
        dst.isLoading = src.isLoading
        dst.itemStates = Copier.cloneArray<FavouriteItemState?>(src.itemStates, FavouriteItemState::class.java)
        dst.title = src.title
        return dst
    }

    override fun create(): Any {
        return FavouriteContinueWatchItemsState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FavouriteContinueWatchItemsState>(size)
    }

    /**
     * Arrays.equals compares itemStates element by element and counts two null arrays as equal.
     * Kotlin == on title is null-safe, so two null titles match.
     */
    override fun equals(val1: BaseValue?, val2: Any?): Boolean {
        val object1 = val1 as FavouriteContinueWatchItemsState
        val object2 = val2 as FavouriteContinueWatchItemsState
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
     * Folds fields as 31 * result + part with Int wraparound, using 1231/1237 for the boolean and
     * 0 for nulls. Example: isLoading true with null itemStates and title gives 31 + 1231 = 1262,
     * then 39122, then 1212782.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        var result = 1
        val `val` = `object` as FavouriteContinueWatchItemsState
        result = 31 * result + (if (`val`.isLoading) 1231 else 1237)
        result = 31 * result + (Arrays.hashCode(`val`.itemStates))
        result = 31 * result + (if (`val`.title == null) 0 else `val`.title.hashCode())
        return result
    }

    /**
     * This order defines the parcel layout and must mirror the Parcel read above.
     */
    override fun write(`object`: Any?, parcel: Parcel) {
        val `val` = `object` as FavouriteContinueWatchItemsState
        val VERSION = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(`val`.isLoading)
        Serializer.writeArray(parcel, `val`.itemStates, FavouriteItemState::class.java)
        parcel.writeString(`val`.title)
    }
}
