/*
 * Maps GenresBlockState, whose only field is an array of GenreItemState, between a Parcel, JSON
 * and copies. Each path hands the array to a shared helper (Serializer, JacksonJsoner or Copier)
 * together with the GenreItemState class. The result is then cast back to Array<GenreItemState>?,
 * and these casts are why the file suppresses unchecked-cast warnings.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.GenreItemState
import ru.valvonex.models.screen.state.GenresBlockState

@StabilityInferred(parameters = 0)
class GenresBlockStateObjectMap : ObjectMap<GenresBlockState> {
    /**
     * Reads back the array that write stored, using the same element class.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as GenresBlockState
        `object`.genres = Serializer.readArray(parcel, GenreItemState::class.java) as Array<GenreItemState>?
    }

    /**
     * Only the genres key is handled, and any other key returns false.
     */
    override fun read(s: String, `object`: Any, jp: JsonParser, tree: JsonNode): Boolean {
        `object` as GenresBlockState
        when (s) {
            "genres" -> {
                `object`.genres = JacksonJsoner.readArray(jp, tree, GenreItemState::class.java) as Array<GenreItemState>?
                return true
            }
        }
        return false
    }

    override fun clone(original: Any): Any {
        original as GenresBlockState
        val clone = GenresBlockState()
        // Element copying is left to Copier.cloneArray with the GenreItemState class.
        clone.genres = Copier.cloneArray(original.genres, GenreItemState::class.java) as Array<GenreItemState>?
        return clone
    }

    override fun create(): Any {
        return GenresBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GenresBlockState>(size)
    }

    /**
     * Compares element by element using each GenreItemState's equals, and two null arrays are
     * equal.
     */
    override fun equals(`object`: BaseValue, o: Any): Boolean {
        `object` as GenresBlockState
        val o = o as GenresBlockState
        return Arrays.equals(`object`.genres, o.genres)
    }

    override fun getCurrentVersion(): Int {
        return 219618611
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * A null array hashes to 0, giving 31. Otherwise Arrays.hashCode combines element hashes in
     * order, so the same items in a different order usually hash differently.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as GenresBlockState
        var result = 1
        result = result * 31 + Arrays.hashCode(`object`.genres)
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as GenresBlockState
        Serializer.writeArray(parcel, `object`.genres, GenreItemState::class.java)
    }
}
