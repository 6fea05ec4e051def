/*
 * Maps SeasonsAndEpisodesScreenState between JSON, a Parcel and in-memory copies, and supplies
 * field-wise equality and hashing. The state holds two arrays (seasonsTitles and episodes), two
 * nested ButtonItemState objects and six scalar properties. Arrays and nested objects go through
 * the JacksonJsoner, Serializer and Copier helpers, each given its element class, while scalars
 * are read and written directly. The Parcel methods share one fixed alphabetical property order,
 * and hashCode and equals walk the same ten properties in that order, so a property added in one
 * method has to be added in all of them.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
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
import ru.valvonex.models.screen.state.EpisodeItemScreenState
import ru.valvonex.models.screen.state.SeasonTitle
import ru.valvonex.models.screen.state.SeasonsAndEpisodesScreenState
import ru.valvonex.models.screen.state.contentcard.ButtonItemState

@StabilityInferred(parameters = 0)
class SeasonsAndEpisodesScreenStateObjectMap : ObjectMap<SeasonsAndEpisodesScreenState> {
    override fun create(): Any {
        return SeasonsAndEpisodesScreenState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Every slot of the returned array starts null.
        return arrayOfNulls<SeasonsAndEpisodesScreenState>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 2053636100
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Keys must match exactly as spelled, including camelCase and the is-prefixed boolean names.
     * Any other key returns false, which reports it as not consumed.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val state = o as SeasonsAndEpisodesScreenState
        when (fieldName) {
            "seasonsTitles" -> {
                // readArray receives the element class so it can build SeasonTitle instances, and
                // returns an untyped array that the unchecked cast narrows to Array<SeasonTitle>.
                state.seasonsTitles = JacksonJsoner.readArray(jp, node, SeasonTitle::class.java) as Array<SeasonTitle>
                return true
            }
            "firstButton" -> {
                // firstButton and secondButton share the ButtonItemState type but are independent
                // properties, each filled only from its own key.
                state.firstButton = JacksonJsoner.readObject(jp, node, ButtonItemState::class.java)
                return true
            }
            "secondButton" -> {
                state.secondButton = JacksonJsoner.readObject(jp, node, ButtonItemState::class.java)
                return true
            }
            "episodes" -> {
                state.episodes = JacksonJsoner.readArray(jp, node, EpisodeItemScreenState::class.java) as Array<EpisodeItemScreenState>
                return true
            }
            "isLoading" -> {
                state.isLoading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "seasonPosition" -> {
                state.seasonPosition = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "currentEpisode" -> {
                state.currentEpisode = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "errorSubtitle" -> {
                state.errorSubtitle = jp.valueAsString
                return true
            }
            "errorTitle" -> {
                state.errorTitle = jp.valueAsString
                return true
            }
            "isError" -> {
                state.isError = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

    /**
     * Mirrors write step for step, in alphabetical property order: currentEpisode through
     * secondButton. A new property must go in at the same position in both methods, or every later
     * value lands on the wrong property.
     */
    override fun read(o: Any, parcel: Parcel) {
        val state = o as SeasonsAndEpisodesScreenState
        state.currentEpisode = parcel.readInt()
        state.episodes = Serializer.readArray(parcel, EpisodeItemScreenState::class.java) as Array<EpisodeItemScreenState>
        state.errorSubtitle = parcel.readString()
        state.errorTitle = parcel.readString()
        state.firstButton = Serializer.read(parcel, ButtonItemState::class.java)
        state.isError = parcel.readBoolean()
        state.isLoading = parcel.readBoolean()
        state.seasonPosition = parcel.readInt()
        state.seasonsTitles = Serializer.readArray(parcel, SeasonTitle::class.java) as Array<SeasonTitle>
        state.secondButton = Serializer.read(parcel, ButtonItemState::class.java)
    }

    override fun write(o: Any, parcel: Parcel) {
        val state = o as SeasonsAndEpisodesScreenState
        // currentEpisode is nullable, and the !! makes write throw NullPointerException if it is
        // unset. isError, isLoading and seasonPosition are written without a null check.
        parcel.writeInt(state.currentEpisode!!)
        Serializer.writeArray(parcel, state.episodes, EpisodeItemScreenState::class.java)
        parcel.writeString(state.errorSubtitle)
        parcel.writeString(state.errorTitle)
        Serializer.write(parcel, state.firstButton, ButtonItemState::class.java)
        parcel.writeBoolean(state.isError)
        parcel.writeBoolean(state.isLoading)
        parcel.writeInt(state.seasonPosition)
        Serializer.writeArray(parcel, state.seasonsTitles, SeasonTitle::class.java)
        Serializer.write(parcel, state.secondButton, ButtonItemState::class.java)
    }

    //Copier
    override fun clone(o: Any): Any {
        // episodes, seasonsTitles and both buttons are copied through Copier with their class. The
        // strings, flags and numbers are assigned directly, so the clone shares them with the
        // source.
        val state = o as SeasonsAndEpisodesScreenState
        val cloned = SeasonsAndEpisodesScreenState()
        cloned.currentEpisode = state.currentEpisode
        cloned.episodes = Copier.cloneArray(state.episodes, EpisodeItemScreenState::class.java) as Array<EpisodeItemScreenState>
        cloned.errorSubtitle = state.errorSubtitle
        cloned.errorTitle = state.errorTitle
        cloned.firstButton = Copier.cloneObject(ButtonItemState::class.java, state.firstButton)
        cloned.isError = state.isError
        cloned.isLoading = state.isLoading
        cloned.seasonPosition = state.seasonPosition
        cloned.seasonsTitles = Copier.cloneArray(state.seasonsTitles, SeasonTitle::class.java) as Array<SeasonTitle>
        cloned.secondButton = Copier.cloneObject(ButtonItemState::class.java, state.secondButton)
        return cloned
    }

    //Equals
    override fun hashCode(o: BaseValue): Int {
        val value = o as SeasonsAndEpisodesScreenState
        var result = 1
        // Folds each property in as 31 * result + hash, starting from 1. The two arrays use
        // Arrays.hashCode, so their contents count rather than their identity, matching
        // Arrays.equals in equals. A boxed boolean adds 1231 for true and 1237 for false, and a
        // null adds 0.
        result = 31 * result + Objects.hashCode(value.currentEpisode)
        result = 31 * result + Arrays.hashCode(value.episodes)
        result = 31 * result + Objects.hashCode(value.errorSubtitle)
        result = 31 * result + Objects.hashCode(value.errorTitle)
        result = 31 * result + Objects.hashCode(value.firstButton)
        result = 31 * result + Objects.hashCode(value.isError)
        result = 31 * result + Objects.hashCode(value.isLoading)
        result = 31 * result + Objects.hashCode(value.seasonPosition)
        result = 31 * result + Arrays.hashCode(value.seasonsTitles)
        result = 31 * result + Objects.hashCode(value.secondButton)
        return result
    }

    /**
     * Returns false at the first differing property, checking them in the same order hashCode
     * folds them. A second argument of another type throws ClassCastException at the cast.
     */
    override fun equals(_b1: BaseValue, _b2: Any): Boolean {
        val b1 = _b1 as SeasonsAndEpisodesScreenState
        val b2 = _b2 as SeasonsAndEpisodesScreenState
        if (!Objects.equals(b1.currentEpisode, b2.currentEpisode)) return false
        if (!Arrays.equals(b1.episodes, b2.episodes)) return false
        if (!Objects.equals(b1.errorSubtitle, b2.errorSubtitle)) return false
        if (!Objects.equals(b1.errorTitle, b2.errorTitle)) return false
        if (!Objects.equals(b1.firstButton, b2.firstButton)) return false
        if (!Objects.equals(b1.isError, b2.isError)) return false
        if (!Objects.equals(b1.isLoading, b2.isLoading)) return false
        if (!Objects.equals(b1.seasonPosition, b2.seasonPosition)) return false
        if (!Arrays.equals(b1.seasonsTitles, b2.seasonsTitles)) return false
        if (!Objects.equals(b1.secondButton, b2.secondButton)) return false
        return true
    }
}
