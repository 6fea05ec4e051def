/*
 * Maps SeasonsBlockItemState, a loading flag plus two arrays, through the ObjectMap contract.
 * create and createArray supply blank instances, and the JSON read fills one property per
 * recognised key. write and the Parcel read stream the same three values in one fixed order.
 * equals, hashCode and clone all cover the same three values, with arrays compared and hashed by
 * content. Array results from Copier.cloneArray, JacksonJsoner.readArray and Serializer.readArray
 * pass through !!, so a null there raises NullPointerException.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.models.screen.state.contentcard.SeasonsBlockItemState

@StabilityInferred(parameters = 0)
class SeasonsBlockItemStateObjectMap : ObjectMap<SeasonsBlockItemState> {
    override fun create(): Any {
        return SeasonsBlockItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SeasonsBlockItemState?>(size)
    }

    override fun getCurrentVersion(): Int = 222149235

    override fun getFieldsParameter(): String? = null

    /**
     * Arrays are compared with contentEquals, so two states holding different array instances with
     * equal elements in the same order count as equal; element equality is whatever
     * EpisodesBlockItemState.equals gives.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        value as SeasonsBlockItemState
        obj as SeasonsBlockItemState
        return value.isLoading == obj.isLoading &&
                value.seasonsEpisodes.contentEquals(obj.seasonsEpisodes) &&
                value.seasonsEpisodesKeys.contentEquals(obj.seasonsEpisodesKeys)
    }

    /**
     * Uses the 31-multiplier pattern over the same fields equals checks, with 1231/1237 for
     * true/false (the Boolean.hashCode values) and contentHashCode for arrays. Example: isLoading
     * true and two empty arrays (contentHashCode 1 each) give 1 → 1262 → 39123 → 1212814.
     */
    override fun hashCode(value: BaseValue): Int {
        value as SeasonsBlockItemState
        var hash = 1
        hash = 31 * hash + (if (value.isLoading) 1231 else 1237)
        hash = 31 * hash + value.seasonsEpisodes.contentHashCode()
        hash = 31 * hash + value.seasonsEpisodesKeys.contentHashCode()
        return hash
    }

    /**
     * Builds a new instance instead of touching obj; each array goes through Copier.cloneArray
     * with its element class, and a null return aborts the clone with NullPointerException.
     */
    override fun clone(obj: Any): Any {
        obj as SeasonsBlockItemState
        val result = SeasonsBlockItemState()
        result.isLoading = obj.isLoading
        result.seasonsEpisodes = (ru.valvonex.mapping.Copier.cloneArray(obj.seasonsEpisodes, EpisodesBlockItemState::class.java) as Array<EpisodesBlockItemState>?)!!
        result.seasonsEpisodesKeys = (ru.valvonex.mapping.Copier.cloneArray(obj.seasonsEpisodesKeys, String::class.java) as Array<String>?)!!
        return result
    }

    /**
     * Handles one JSON key per call, with the parser positioned on that key's value; returns true
     * when the key was recognised and assigned, and false for any other name, leaving result
     * unchanged.
     */
    override fun read(fieldName: String, result: Any, it: JsonParser, jp: JsonNode): Boolean {
        val obj = result as SeasonsBlockItemState
        return when (fieldName) {
            "seasonsEpisodes" -> {
                obj.seasonsEpisodes = (ru.valvonex.mapping.JacksonJsoner.readArray(it, jp, EpisodesBlockItemState::class.java) as Array<EpisodesBlockItemState>?)!!
                true
            }
            "seasonsEpisodesKeys" -> {
                obj.seasonsEpisodesKeys = (ru.valvonex.mapping.JacksonJsoner.readArray(it, jp, String::class.java) as Array<String>?)!!
                true
            }
            "isLoading" -> {
                obj.isLoading = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(it)
                true
            }
            else -> false
        }
    }

    /**
     * This order is the Parcel layout: Boolean, episodes array, key array. The Parcel read below
     * consumes values in the same order, so moving a line in one method without the other shifts
     * every later value.
     */
    override fun write(value: Any, parcel: Parcel) {
        val obj = value as SeasonsBlockItemState
        parcel.writeBoolean(obj.isLoading)
        Serializer.writeArray(parcel, obj.seasonsEpisodes, EpisodesBlockItemState::class.java)
        Serializer.writeStringArray(parcel, obj.seasonsEpisodesKeys)
    }

    override fun read(value: Any, parcel: Parcel) {
        val obj = value as SeasonsBlockItemState
        obj.isLoading = parcel.readBoolean()
        obj.seasonsEpisodes = (Serializer.readArray(parcel, EpisodesBlockItemState::class.java) as Array<EpisodesBlockItemState>?)!!
        obj.seasonsEpisodesKeys = Serializer.readStringArray(parcel)
    }
}
