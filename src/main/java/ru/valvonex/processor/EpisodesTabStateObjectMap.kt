/*
 * Copies, compares, hashes, prints and serializes EpisodesTabState values for the mapping layer
 * through the ObjectMap contract. An empty instance from create() is filled either from JSON,
 * matched by field name, or from a Parcel, read in a fixed order. write produces the Parcel form
 * that read(obj, src) consumes. equals and hashCode use the same four fields, so they agree with
 * each other as long as EpisodeState's own equals and hashCode agree.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.EpisodeState
import ru.valvonex.models.screen.state.EpisodesTabState

class EpisodesTabStateObjectMap : ObjectMap<EpisodesTabState> {
    override fun clone(src: Any): EpisodesTabState {
        src as EpisodesTabState
        val result = create()
        // The episodes array goes through Copier.cloneArray with its element class, while id,
        // isActive and title are assigned straight from src.
        result.episodes = Copier.cloneArray(
            src.episodes,
            EpisodeState::class.java
        )
        result.id = src.id
        result.isActive = src.isActive
        result.title = src.title
        return result
    }

    override fun create(): EpisodesTabState = EpisodesTabState()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<EpisodesTabState>(length)

    override fun equals(obj: BaseValue, other: Any): Boolean {
        obj as EpisodesTabState
        other as EpisodesTabState
        return Arrays.equals(obj.episodes, other.episodes)
                && obj.id == other.id
                && obj.isActive == other.isActive
                && obj.title == other.title
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as EpisodesTabState
        // Folds the fields in declaration order with multiplier 31, using 1231 or 1237 for
        // isActive as Boolean.hashCode does. For null episodes (Arrays.hashCode gives 0), id 0,
        // isActive false and a null title: 31*(31*(31*31+0)+1237)+0 = 961868.
        return 31 * (31 * (31 * (
                Arrays.hashCode(obj.episodes) + 31) + obj.id) + (if (obj.isActive) 1231 else 1237)) + Objects.hashCode(obj.title)
    }

    override fun toString(obj: EpisodesTabState): String {
        val builder = StringBuilder("{ _class_=ru.valvonex.models.screen.state.EpisodesTabState, episodes=")
        builder.append(Arrays.toString(obj.episodes))
        builder.append(", id=")
        builder.append(obj.id)
        builder.append(", isActive=")
        builder.append(obj.isActive)
        builder.append(", title=")
        builder.append(obj.title)
        builder.append(" }")
        return builder.toString()
    }

    /**
     * The write order is episodes, id, isActive, title, and read(obj, src) must use exactly that
     * order. A Parcel carries no field names, so reordering either side shifts every later value.
     */
    override fun write(obj: Any, dest: Parcel) {
        obj as EpisodesTabState
        Serializer.writeArray(dest, obj.episodes, EpisodeState::class.java)
        dest.writeInt(obj.id)
        Serializer.writeBoolean(dest, obj.isActive)
        dest.writeString(obj.title)
    }

    @Throws(IOException::class)
    override fun read(field: String, obj: Any, jp: JsonParser, ctx: JsonNode?): Boolean {
        obj as EpisodesTabState
        return when (field) {
            "title" -> {
                // A JSON null gives null from getValueAsString, so title stays null. Otherwise the
                // text is interned, so repeated titles share one String instance.
                obj.title = jp.getValueAsString()?.intern()
                true
            }

            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(jp)
                true
            }

            "episodes" -> {
                obj.episodes = JacksonJsoner.readArray(jp, ctx, EpisodeState::class.java)
                true
            }

            "isActive" -> {
                obj.isActive = JacksonJsoner.tryParseBoolean(jp)
                true
            }

            else -> false
        }
    }

    override fun read(obj: Any, src: Parcel) {
        obj as EpisodesTabState
        obj.episodes = Serializer.readArray(src, EpisodeState::class.java)
        obj.id = src.readInt()
        obj.isActive = Serializer.readBoolean(src)
        obj.title = src.readString()?.intern()
    }

    override fun getCurrentVersion(): Int = 293179971

    override fun getFieldsParameter(): String? = null
}
