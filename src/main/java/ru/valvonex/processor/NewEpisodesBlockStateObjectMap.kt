/*
 * Maps NewEpisodesBlockState for the ru.valvonex.mapping framework. It builds empty instances and
 * arrays, copies an instance field by field, and compares and hashes all twelve fields. It also
 * fills an instance from JSON one named field per call, and writes the state to a Parcel or reads
 * it back. The episode and season lists and the three ButtonItemState fields go through Copier,
 * JacksonJsoner and Serializer with their element class passed explicitly, while ints and booleans
 * are handled directly. Every method that takes an instance casts it to NewEpisodesBlockState, so
 * any other type throws ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.models.screen.state.contentcard.SeasonItemState
import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState

class NewEpisodesBlockStateObjectMap : ObjectMap<NewEpisodesBlockState> {
    override fun create(): NewEpisodesBlockState = NewEpisodesBlockState()

    /**
     * Every slot of the returned array starts as null.
     */
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<NewEpisodesBlockState>(length)

    override fun getCurrentVersion() = -978425693

    override fun getFieldsParameter(): String? = null

    /**
     * Builds a fresh instance and assigns each field in turn. Ints and booleans are copied by
     * value. The two lists and the three buttons go through Copier instead of being assigned
     * directly.
     */
    override fun clone(source: Any): NewEpisodesBlockState {
        source as NewEpisodesBlockState
        val target = NewEpisodesBlockState()
        target.currentEpisodeIndex = source.currentEpisodeIndex
        target.currentSeasonIndex = source.currentSeasonIndex
        // Copier.cloneArray works on arrays, so the list is turned into an array with
        // toTypedArray, passed with its element class, and turned back into a List with toList. An
        // empty list stays empty through both conversions.
        target.episodes = Copier.cloneArray(source.episodes.toTypedArray(), EpisodesBlockItemState::class.java).toList()
        target.episodesFirstPaidButton = Copier.cloneObject(ButtonItemState::class.java, source.episodesFirstPaidButton)
        target.episodesSecondPaidButton = Copier.cloneObject(ButtonItemState::class.java, source.episodesSecondPaidButton)
        target.index = source.index
        target.isAllEpisodesButtonVisible = source.isAllEpisodesButtonVisible
        target.isCurrentSeasonLoading = source.isCurrentSeasonLoading
        target.isLoading = source.isLoading
        target.isVisible = source.isVisible
        target.seasons = Copier.cloneArray(source.seasons.toTypedArray(), SeasonItemState::class.java).toList()
        target.subscribeButton = Copier.cloneObject(ButtonItemState::class.java, source.subscribeButton)
        return target
    }

    /**
     * Compares the same twelve fields that clone copies. The lists use Kotlin ==, which calls
     * List.equals and so compares elements pairwise in order. For the button fields, == treats two
     * nulls as equal.
     */
    override fun equals(obj: BaseValue, obj2: Any): Boolean {
        obj as NewEpisodesBlockState
        val left = obj
        val right = obj2 as NewEpisodesBlockState
        return (left.currentEpisodeIndex == right.currentEpisodeIndex
                && left.currentSeasonIndex == right.currentSeasonIndex
                && left.episodes == right.episodes
                && left.episodesFirstPaidButton == right.episodesFirstPaidButton
                && left.episodesSecondPaidButton == right.episodesSecondPaidButton
                && left.index == right.index
                && left.isAllEpisodesButtonVisible == right.isAllEpisodesButtonVisible
                && left.isCurrentSeasonLoading == right.isCurrentSeasonLoading
                && left.isLoading == right.isLoading
                && left.isVisible == right.isVisible
                && left.seasons == right.seasons
                && left.subscribeButton == right.subscribeButton)
    }

    /**
     * Combines the same twelve fields that equals compares, in a 31-multiplier chain that starts
     * from 1, so states that are equal get the same hash. For example, a currentEpisodeIndex of 2
     * gives 31 * 1 + 2 = 33, which the next step multiplies by 31 before adding the hash of
     * currentSeasonIndex. Objects.hashCode adds 0 for a null field, and overflow wraps as ordinary
     * Int arithmetic does.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as NewEpisodesBlockState
        var result = 1
        result = 31 * result + java.lang.Integer.valueOf(obj.currentEpisodeIndex).hashCode()
        result = 31 * result + java.lang.Integer.valueOf(obj.currentSeasonIndex).hashCode()
        result = 31 * result + java.util.Objects.hashCode(obj.episodes)
        result = 31 * result + java.util.Objects.hashCode(obj.episodesFirstPaidButton)
        result = 31 * result + java.util.Objects.hashCode(obj.episodesSecondPaidButton)
        result = 31 * result + java.lang.Integer.valueOf(obj.index).hashCode()
        // Boolean.hashCode is 1231 for true and 1237 for false, so flipping any flag changes the
        // result.
        result = 31 * result + obj.isAllEpisodesButtonVisible.hashCode()
        result = 31 * result + obj.isCurrentSeasonLoading.hashCode()
        result = 31 * result + obj.isLoading.hashCode()
        result = 31 * result + obj.isVisible.hashCode()
        result = 31 * result + java.util.Objects.hashCode(obj.seasons)
        return (31 * result + java.util.Objects.hashCode(obj.subscribeButton))
    }

    /**
     * Handles one JSON field per call. Each nested if rules out one name, and a name that matches
     * none of them reaches return false without any call on the parser. A matched name stores its
     * parsed value and returns true. For example, "index" passes the first six checks, fails the
     * seventh and lands on tryParseInteger.
     */
    override fun read(fieldName: String, obj: Any, jp: JsonParser, jsonObject: JsonNode): Boolean {
        obj as NewEpisodesBlockState
        if ("currentEpisodeIndex" != fieldName) {
            if ("currentSeasonIndex" != fieldName) {
                if ("episodes" != fieldName) {
                    if ("episodesFirstPaidButton" != fieldName) {
                        if ("episodesSecondPaidButton" != fieldName) {
                            if ("subscribeButton" != fieldName) {
                                if ("index" != fieldName) {
                                    if ("isAllEpisodesButtonVisible" != fieldName) {
                                        if ("isCurrentSeasonLoading" != fieldName) {
                                            if ("isLoading" != fieldName) {
                                                if ("isVisible" != fieldName) {
                                                    if ("seasons" != fieldName) {
                                                        return false
                                                    }
                                                    // Both lists are read with readList, with the
                                                    // element type given as the type argument and
                                                    // jsonObject passed along with the parser.
                                                    obj.seasons = JacksonJsoner.readList<SeasonItemState>(jp, jsonObject)
                                                    return true
                                                }
                                                obj.isVisible = JacksonJsoner.tryParseBoolean(jp)
                                                return true
                                            }
                                            obj.isLoading = JacksonJsoner.tryParseBoolean(jp)
                                            return true
                                        }
                                        obj.isCurrentSeasonLoading = JacksonJsoner.tryParseBoolean(jp)
                                        return true
                                    }
                                    obj.isAllEpisodesButtonVisible = JacksonJsoner.tryParseBoolean(jp)
                                    return true
                                }
                                obj.index = JacksonJsoner.tryParseInteger(jp)
                                return true
                            }
                            // The non-null cast means a null result from readObject throws here
                            // rather than being stored. The same holds for both paid buttons.
                            obj.subscribeButton = JacksonJsoner.readObject(jp, jsonObject, ButtonItemState::class.java) as ButtonItemState
                            return true
                        }
                        obj.episodesSecondPaidButton = JacksonJsoner.readObject(jp, jsonObject, ButtonItemState::class.java) as ButtonItemState
                        return true
                    }
                    obj.episodesFirstPaidButton = JacksonJsoner.readObject(jp, jsonObject, ButtonItemState::class.java) as ButtonItemState
                    return true
                }
                obj.episodes = JacksonJsoner.readList<EpisodesBlockItemState>(jp, jsonObject)
                return true
            }
            obj.currentSeasonIndex = JacksonJsoner.tryParseInteger(jp)
            return true
        }
        obj.currentEpisodeIndex = JacksonJsoner.tryParseInteger(jp)
        return true
    }

    /**
     * Reads fields in exactly the order write emits them, because the parcel carries no field
     * names. If the first two readInt calls were swapped, nothing would fail, but
     * currentSeasonIndex would end up in currentEpisodeIndex.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as NewEpisodesBlockState
        obj.currentEpisodeIndex = parcel.readInt()
        obj.currentSeasonIndex = parcel.readInt()
        // The array from readArray becomes a List through toList. Both lists travel as arrays,
        // matching the writeArray calls in write.
        obj.episodes = Serializer.readArray(parcel, EpisodesBlockItemState::class.java).toList() as List<EpisodesBlockItemState>
        obj.episodesFirstPaidButton = Serializer.read(parcel, ButtonItemState::class.java) as ButtonItemState
        obj.episodesSecondPaidButton = Serializer.read(parcel, ButtonItemState::class.java) as ButtonItemState
        obj.index = parcel.readInt()
        obj.isAllEpisodesButtonVisible = parcel.readBoolean()
        obj.isCurrentSeasonLoading = parcel.readBoolean()
        obj.isLoading = parcel.readBoolean()
        obj.isVisible = parcel.readBoolean()
        obj.seasons = Serializer.readArray(parcel, SeasonItemState::class.java).toList() as List<SeasonItemState>
        obj.subscribeButton = Serializer.read(parcel, ButtonItemState::class.java) as ButtonItemState
    }

    /**
     * Writes the twelve fields in the order read(obj, parcel) expects, so adding or moving a field
     * here needs the same change there. Lists are written as arrays through toTypedArray, and each
     * button through Serializer.write with its class.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as NewEpisodesBlockState
        parcel.writeInt(obj.currentEpisodeIndex)
        parcel.writeInt(obj.currentSeasonIndex)
        Serializer.writeArray(parcel, obj.episodes.toTypedArray(), EpisodesBlockItemState::class.java)
        Serializer.write(parcel, obj.episodesFirstPaidButton, ButtonItemState::class.java)
        Serializer.write(parcel, obj.episodesSecondPaidButton, ButtonItemState::class.java)
        parcel.writeInt(obj.index)
        parcel.writeBoolean(obj.isAllEpisodesButtonVisible)
        parcel.writeBoolean(obj.isCurrentSeasonLoading)
        parcel.writeBoolean(obj.isLoading)
        parcel.writeBoolean(obj.isVisible)
        Serializer.writeArray(parcel, obj.seasons.toTypedArray(), SeasonItemState::class.java)
        Serializer.write(parcel, obj.subscribeButton, ButtonItemState::class.java)
    }
}
