/*
 * Maps FadingSectionEpisodesState, whose one field is an episodes array of SectionItemScreenState,
 * between the object, a Parcel and JSON, with equality, a hash and a copy. Every path treats
 * episodes as a whole array. Copier.cloneArray, Serializer.writeArray and readArray, and
 * JacksonJsoner.readArray each take the element class. Equality and hashing go element by element
 * through java.util.Arrays.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FadingSectionEpisodesState
import ru.valvonex.models.screen.state.SectionItemScreenState

/**
 * Maps FadingSectionEpisodesState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class FadingSectionEpisodesStateObjectMap : ObjectMap<FadingSectionEpisodesState> {
    override fun create(): Any = FadingSectionEpisodesState()

    override fun createArray(size: Int): Array<FadingSectionEpisodesState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as FadingSectionEpisodesState
        val c = FadingSectionEpisodesState()
        c.episodes = Copier.cloneArray(o.episodes, SectionItemScreenState::class.java)
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as FadingSectionEpisodesState
        val other = obj as FadingSectionEpisodesState
        // Arrays.equals compares lengths and then each pair of elements with equals, so two null
        // arrays are equal and a null array never equals an empty one.
        return Arrays.equals(o.episodes, other.episodes)
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as FadingSectionEpisodesState
        var result = 1
        // Arrays.hashCode is 0 for null, so null episodes hash to 31; it is element-based, so
        // arrays that Arrays.equals accepts also hash alike.
        result = result * 31 + Arrays.hashCode(o.episodes)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as FadingSectionEpisodesState
        Serializer.writeArray(parcel, o.episodes, SectionItemScreenState::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as FadingSectionEpisodesState
        // Replaces the whole episodes array with the one read from the Parcel, using the same
        // element class that writeArray was given.
        o.episodes = Serializer.readArray(parcel, SectionItemScreenState::class.java)
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as FadingSectionEpisodesState
        when (name) {
            "episodes" -> o.episodes = JacksonJsoner.readArray(parser, node, SectionItemScreenState::class.java)
            else -> return false
        }
        // Only the "episodes" branch gets here; other names return false without assigning.
        return true
    }

    /**
     * The single JSON name that read(name, ...) accepts.
     */
    override fun getFieldsParameter(): String? = "episodes"

    override fun getCurrentVersion(): Int = 605124670
}
