/*
 * Converts FavouriteDownloadsItemsState to and from a binary Parcel and JSON, and copies, compares
 * and hashes it for the mapping layer. Its four fields are isLoading, isVisible, itemStates and
 * title. write and the Parcel read handle them in one fixed positional order. The JSON read
 * dispatches on one field name per call. The itemStates array always travels with
 * FavouriteItemState as its element class, so the helpers in Serializer, JacksonJsoner and Copier
 * know what to build.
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
import ru.valvonex.models.screen.state.FavouriteDownloadsItemsState
import ru.valvonex.models.screen.state.FavouriteItemState

/**
 * Each method casts its untyped argument to FavouriteDownloadsItemsState; any other type throws
 * ClassCastException.
 */
@StabilityInferred(parameters = 0)
class FavouriteDownloadsItemsStateObjectMap : ObjectMap<FavouriteDownloadsItemsState> {

    /**
     * Reads into an existing instance. The two booleans come first in the same order as write, so
     * swapping isLoading and isVisible here alone would silently exchange their values.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val result = `object` as FavouriteDownloadsItemsState
        val VERSION = Serializer.VERSION_MIGRATION_MAP
        result.isLoading = parcel.readBoolean()
        result.isVisible = parcel.readBoolean()
        result.itemStates = Serializer.readArray<FavouriteItemState?>(parcel, FavouriteItemState::class.java)
        result.title = parcel.readString()
    }

    @Throws(IOException::class)
    override fun read(fieldName: String?, `object`: Any?, jp: JsonParser?, node: JsonNode?): Boolean {
        val result = `object` as FavouriteDownloadsItemsState

        when (fieldName) {
            "isLoading" -> {
                result.isLoading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isVisible" -> {
                result.isVisible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "itemStates" -> {
                // A null array from readArray fails the !! with NullPointerException rather than
                // clearing itemStates.
                @Suppress("UNCHECKED_CAST")

                result.itemStates = (JacksonJsoner.readArray(jp, node, FavouriteItemState::class.java) as Array<FavouriteItemState>?)!!
                return true
            }
            "title" -> {
                // A JSON null gives a null title, since getValueAsString returns null for it.
                result.title = jp!!.valueAsString
                return true
            }

            else -> return false
        }
    }

    /**
     * Creates a new instance. The booleans and the string are assigned directly, and the array
     * goes through Copier.cloneArray with its element class.
     */
    override fun clone(`object`: Any?): Any {
        val src = `object` as FavouriteDownloadsItemsState
        val dst = FavouriteDownloadsItemsState()
        dst.isLoading = src.isLoading
        dst.isVisible = src.isVisible
        dst.itemStates = Copier.cloneArray<FavouriteItemState?>(src.itemStates, FavouriteItemState::class.java)
        dst.title = src.title
        return dst
    }

    override fun create(): Any {
        return FavouriteDownloadsItemsState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FavouriteDownloadsItemsState>(size)
    }

    /**
     * The booleans compare by value. Arrays.equals checks itemStates element by element, with null
     * equal only to null. Null-safe == lets two null titles match.
     */
    override fun equals(val1: BaseValue?, val2: Any?): Boolean {
        val object1 = val1 as FavouriteDownloadsItemsState
        val object2 = val2 as FavouriteDownloadsItemsState
        return ((object1.isLoading == object2.isLoading)
                && (object1.isVisible == object2.isVisible)
                && (Arrays.equals(object1.itemStates, object2.itemStates))
                && (object1.title == object2.title || object1.title != null && object1.title == object2.title))
    }

    override fun getCurrentVersion(): Int {
        return -400141573
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Each step computes 31 * result + part in wrapping Int arithmetic, with 1231/1237 for
     * booleans and 0 for nulls. Example: both flags false with null array and title gives 1268,
     * 40545, 1256895, 38963745.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        var result = 1
        val `val` = `object` as FavouriteDownloadsItemsState
        result = 31 * result + (if (`val`.isLoading) 1231 else 1237)
        result = 31 * result + (if (`val`.isVisible) 1231 else 1237)
        result = 31 * result + (Arrays.hashCode(`val`.itemStates))
        result = 31 * result + (if (`val`.title == null) 0 else `val`.title.hashCode())
        return result
    }

    /**
     * Writes the fields positionally. Any reordering must be done in the Parcel read as well, or
     * older parcels decode into the wrong fields.
     */
    override fun write(`object`: Any?, parcel: Parcel) {
        val `val` = `object` as FavouriteDownloadsItemsState
        val VERSION = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(`val`.isLoading)
        parcel.writeBoolean(`val`.isVisible)
        Serializer.writeArray(parcel, `val`.itemStates, FavouriteItemState::class.java)
        parcel.writeString(`val`.title)
    }
}
