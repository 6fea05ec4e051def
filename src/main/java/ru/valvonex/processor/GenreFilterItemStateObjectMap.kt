/*
 * Maps GenreFilterItemState, a Genre paired with an enabled flag, to and from Parcel and JSON,
 * with cloning, equality and hashing. The nested Genre goes through Serializer, JacksonJsoner and
 * Copier together with its class, while the flag is handled directly. The Parcel order is genre,
 * then enabled, and read and write share it. In JSON the flag arrives under the key "isEnabled",
 * not "enabled".
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Genre
import ru.valvonex.models.screen.state.contentcard.GenreFilterItemState

@StabilityInferred(parameters = 0)
class GenreFilterItemStateObjectMap : ObjectMap<GenreFilterItemState> {
    override fun getCurrentVersion(): Int = -219797802

    override fun create(): Any = GenreFilterItemState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<GenreFilterItemState>(size)

    override fun getFieldsParameter(): String? = null

    /**
     * Reads genre first and the flag second, matching write. Reversing either side would misread
     * the stream.
     */
    override fun read(update: Any?, jsoner: Parcel) {
        val state = update as GenreFilterItemState
        state.genre = Serializer.read(jsoner, Genre::class.java) as Genre?
        state.enabled = jsoner.readBoolean()
    }

    /**
     * Returns false for any key other than "genre" and "isEnabled", leaving both properties as
     * they were.
     */
    override fun read(name: String, update: Any?, jsoner: JsonParser, context: JsonNode): Boolean {
        val state = update as GenreFilterItemState
        return when (name) {
            "genre" -> {
                state.genre = JacksonJsoner.readObject(jsoner, context, Genre::class.java) as Genre?
                true
            }

            "isEnabled" -> {
                state.enabled = JacksonJsoner.tryParseBoolean(jsoner)
                true
            }

            else -> false
        }
    }

    override fun write(value: Any?, jsoner: Parcel) {
        val state = value as GenreFilterItemState
        Serializer.write(jsoner, state.genre, Genre::class.java)
        jsoner.writeBoolean(state.enabled)
    }

    /**
     * genre is copied via Copier.cloneObject rather than assigned, while enabled is a primitive
     * copied by value.
     */
    override fun clone(value: Any?): Any {
        val state = value as GenreFilterItemState
        val cloned = GenreFilterItemState()
        cloned.genre = Copier.cloneObject(Genre::class.java, state.genre) as Genre?
        cloned.enabled = state.enabled
        return cloned
    }

    /**
     * Genres compare with Genre.equals, and two null genres count as equal.
     */
    override fun equals(value: BaseValue, comparing: Any?): Boolean {
        val left = value as GenreFilterItemState
        val right = comparing as GenreFilterItemState
        return left.genre == right.genre && left.enabled == right.enabled
    }

    /**
     * A null genre contributes 0. For a null genre with enabled true, the steps give 31, then 31 *
     * 31 + 1231 = 2192.
     */
    override fun hashCode(value: BaseValue): Int {
        var result = 1
        val state = value as GenreFilterItemState
        result = 31 * result + (state.genre?.hashCode() ?: 0)
        result = 31 * result + if (state.enabled) 1231 else 1237
        return result
    }
}
