/*
 * Maps GenreItemState between a Parcel, single JSON fields and in-memory copies, and supplies
 * equality and hashing. All of these methods cover the same six fields, so equals, hashCode and
 * clone stay consistent with each other. write and read(parcel) walk the fields in one fixed
 * order: genresList, iconName, id, recomposeKey, title, viewType. A parcel written by one can only
 * be read back by the other while that order matches.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.GenreItemState

@StabilityInferred(parameters = 0)
class GenreItemStateObjectMap : ObjectMap<GenreItemState> {
    /**
     * Reads the fields in exactly the order write puts them. Adding, removing or reordering a
     * field here without the same change in write shifts every later value in the parcel.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as GenreItemState
        `object`.genresList = Serializer.readIntArray(parcel)
        `object`.iconName = parcel.readString()
        `object`.id = parcel.readInt()
        `object`.recomposeKey = parcel.readString()
        `object`.title = parcel.readString()
        `object`.viewType = parcel.readInt()
    }

    /**
     * Sets at most one field, chosen by the JSON key s, from the parser's current value. Returns
     * true for the six known names and false for any other key, leaving the object untouched. The
     * tree argument is not used here.
     */
    override fun read(s: String, `object`: Any, jp: JsonParser, tree: JsonNode): Boolean {
        `object` as GenreItemState
        when (s) {
            "genresList" -> {
                `object`.genresList = JacksonJsoner.readIntArray(jp)
                return true
            }
            "iconName" -> {
                `object`.iconName = jp.valueAsString
                return true
            }
            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "title" -> {
                `object`.title = jp.valueAsString
                return true
            }
            "recomposeKey" -> {
                `object`.recomposeKey = jp.valueAsString
                return true
            }
            "viewType" -> {
                `object`.viewType = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        return false
    }

    override fun clone(original: Any): Any {
        original as GenreItemState
        val clone = GenreItemState()
        val genresList = original.genresList
        // The int array is copied so the clone and the original never share mutable storage, and a
        // null array stays null. The strings and ints are assigned directly.
        clone.genresList = if (genresList == null) null else Arrays.copyOf(genresList, genresList.size)
        clone.iconName = original.iconName
        clone.id = original.id
        clone.recomposeKey = original.recomposeKey
        clone.title = original.title
        clone.viewType = original.viewType
        return clone
    }

    override fun create(): Any {
        return GenreItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GenreItemState>(size)
    }

    /**
     * genresList is compared by contents, and two null arrays count as equal. The strings use
     * null-safe Objects.equals, so states holding equal but distinct arrays compare equal.
     */
    override fun equals(`object`: BaseValue, o: Any): Boolean {
        `object` as GenreItemState
        val o = o as GenreItemState
        return Arrays.equals(`object`.genresList, o.genresList)
                && Objects.equals(`object`.iconName, o.iconName)
                && `object`.id == o.id
                && Objects.equals(`object`.recomposeKey, o.recomposeKey)
                && Objects.equals(`object`.title, o.title)
                && `object`.viewType == o.viewType
    }

    override fun getCurrentVersion(): Int {
        return -1898625004
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Folds each field into the result with the 31 multiplier, over the same fields equals checks,
     * and a null array or string adds 0. With every field 0 or null the result is 31^6 =
     * 887503681.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as GenreItemState
        var result = 1
        result = result * 31 + Arrays.hashCode(`object`.genresList)
        result = result * 31 + Objects.hashCode(`object`.iconName)
        result = result * 31 + `object`.id
        result = result * 31 + Objects.hashCode(`object`.recomposeKey)
        result = result * 31 + Objects.hashCode(`object`.title)
        result = result * 31 + `object`.viewType
        return result
    }

    /**
     * This field order is the parcel layout that read(parcel) expects.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as GenreItemState
        Serializer.writeIntArray(parcel, `object`.genresList)
        parcel.writeString(`object`.iconName)
        parcel.writeInt(`object`.id)
        parcel.writeString(`object`.recomposeKey)
        parcel.writeString(`object`.title)
        parcel.writeInt(`object`.viewType)
    }
}
