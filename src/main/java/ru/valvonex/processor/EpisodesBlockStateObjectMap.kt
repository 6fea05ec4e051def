/*
 * Converts EpisodesBlockState to and from a positional Parcel form and a key-by-key JSON form, and
 * gives it field-wise hashCode, equals and clone. The state holds arrays of EpisodesBlockItemState
 * and SeasonItemState plus three ButtonItemState buttons. Nested values are not encoded inline
 * here: arrays go to the readArray, writeArray and cloneArray helpers, and single objects and the
 * enum go to the matching Serializer, JacksonJsoner and Copier calls with their class. All methods
 * walk the same 19 fields in one alphabetical order, and the Parcel read and write must share that
 * order exactly.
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
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.models.screen.state.contentcard.SeasonItemState

class EpisodesBlockStateObjectMap : ObjectMap<EpisodesBlockState> {
    /**
     * Hard-coded constant, not derived from the field list, so edits below leave it unchanged
     * unless it is edited too.
     */
    override fun getCurrentVersion(): Int {
        return 2032813522
    }

    /**
     * Fields start at the no-argument constructor's defaults; clone begins from this and
     * overwrites all 19.
     */
    override fun create(): EpisodesBlockState {
        return EpisodesBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<EpisodesBlockState>(size)
    }

    /**
     * Uses the same 31-multiplier fold, in equals' field order. Arrays.hashCode hashes the
     * episodes and seasons elements in order, giving 0 for a null array or null element, so arrays
     * with equal elements hash alike. The two index fields go through Objects.hashCode, which for
     * a boxed Int is the value itself: 5 hashes to 5.
     */
    override fun hashCode(value: BaseValue): Int {
        value as BaseValue
        val obj: EpisodesBlockState = value as EpisodesBlockState
        var result = 1
        result = 31 * result + Objects.hashCode(obj.blockType)
        result = 31 * result + obj.currentSeasonIndex
        result = 31 * result + Arrays.hashCode(obj.episodes)
        result = 31 * result + Objects.hashCode(obj.episodesFirstPaidButton)
        result = 31 * result + Objects.hashCode(obj.episodesSecondPaidButton)
        result = 31 * result + Objects.hashCode(obj.indexOfEpisodeInSeason)
        result = 31 * result + Objects.hashCode(obj.indexOfSeason)
        result = 31 * result + if (obj.isAllEpisodesButtonVisible) 1231 else 1237
        result = 31 * result + if (obj.isLoading) 1231 else 1237
        result = 31 * result + if (obj.isVisible) 1231 else 1237
        result = 31 * result + obj.pageId
        result = 31 * result + obj.priority
        result = 31 * result + Objects.hashCode(obj.recomposeKey)
        result = 31 * result + Arrays.hashCode(obj.seasons)
        result = 31 * result + Objects.hashCode(obj.subscribeButton)
        result = 31 * result + Objects.hashCode(obj.tabName)
        // toInt keeps only the low 32 bits of the Long. For example, 4294967297 (2^32 + 1)
        // contributes 1, the same as timeStamp 1; the hashes collide, but equals still tells the
        // two apart.
        result = 31 * result + obj.timeStamp.toInt()
        result = 31 * result + obj.viewType
        result = 31 * result + if (obj.waitingForData) 1231 else 1237
        return result
    }

    /**
     * Stops at the first differing field. Arrays.equals needs equal lengths and compares elements
     * in order with their equals, and two null arrays count as equal. other is cast unchecked, so
     * a null or another type fails at the cast instead of returning false.
     */
    override fun equals(value: BaseValue, other: Any?): Boolean {
        value as BaseValue
        val obj: EpisodesBlockState = value as EpisodesBlockState
        val otherObj: EpisodesBlockState = other as EpisodesBlockState
        return if (!Objects.equals(obj.blockType, otherObj.blockType)) false
        else if (obj.currentSeasonIndex != otherObj.currentSeasonIndex) false
        else if (!Arrays.equals(obj.episodes, otherObj.episodes)) false
        else if (!Objects.equals(obj.episodesFirstPaidButton, otherObj.episodesFirstPaidButton)) false
        else if (!Objects.equals(
                obj.episodesSecondPaidButton,
                otherObj.episodesSecondPaidButton
            )
        ) false
        else if (!Objects.equals(obj.indexOfEpisodeInSeason, otherObj.indexOfEpisodeInSeason)) false
        else if (!Objects.equals(obj.indexOfSeason, otherObj.indexOfSeason)) false
        else if (obj.isAllEpisodesButtonVisible != otherObj.isAllEpisodesButtonVisible) false
        else if (obj.isLoading != otherObj.isLoading) false
        else if (obj.isVisible != otherObj.isVisible) false
        else if (obj.pageId != otherObj.pageId) false
        else if (obj.priority != otherObj.priority) false
        else if (!Objects.equals(obj.recomposeKey, otherObj.recomposeKey)) false
        else if (!Arrays.equals(obj.seasons, otherObj.seasons)) false
        else if (!Objects.equals(obj.subscribeButton, otherObj.subscribeButton)) false
        else if (!Objects.equals(obj.tabName, otherObj.tabName)) false
        else if (obj.timeStamp != otherObj.timeStamp) false
        else if (obj.viewType != otherObj.viewType) false
        else if (obj.waitingForData != otherObj.waitingForData) false
        else true
    }

    /**
     * Reads positionally in the exact order write emits, so a change to either sequence must be
     * copied to the other or later fields are misread. Arrays are cast to nullable arrays of
     * nullable elements, so both a missing array and null slots pass.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val obj: EpisodesBlockState = `object` as EpisodesBlockState
        // The !! makes blockType mandatory: a null decoded here throws NullPointerException, and
        // none of the later fields are assigned.
        obj.blockType = (Serializer.readEnum(parcel, BlockType::class.java) as BlockType?)!!
        obj.currentSeasonIndex = parcel.readInt()
        obj.episodes = Serializer.readArray(
            parcel,
            EpisodesBlockItemState::class.java
        ) as Array<EpisodesBlockItemState?>?
        obj.episodesFirstPaidButton = Serializer.read(
            parcel,
            ButtonItemState::class.java
        ) as ButtonItemState?
        obj.episodesSecondPaidButton = Serializer.read(
            parcel,
            ButtonItemState::class.java
        ) as ButtonItemState?
        obj.indexOfEpisodeInSeason = parcel.readInt()
        obj.indexOfSeason = parcel.readInt()
        obj.isAllEpisodesButtonVisible = parcel.readBoolean()
        obj.isLoading = parcel.readBoolean()
        obj.isVisible = parcel.readBoolean()
        obj.pageId = parcel.readInt()
        obj.priority = parcel.readInt()
        obj.recomposeKey = parcel.readString()
        obj.seasons =
            Serializer.readArray(parcel, SeasonItemState::class.java) as Array<SeasonItemState?>?
        obj.subscribeButton = Serializer.read(
            parcel,
            ButtonItemState::class.java
        ) as ButtonItemState?
        obj.tabName = parcel.readString()
        // This is the only Long in the sequence, so write must use writeLong at this same position
        // for the following int and boolean to line up.
        obj.timeStamp = parcel.readLong()
        obj.viewType = parcel.readInt()
        obj.waitingForData = parcel.readBoolean()
    }

    /**
     * The order of these calls defines the Parcel layout that read assumes. The enum and each
     * array or nested object go through Serializer with their class, and primitives and strings go
     * directly.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val obj: EpisodesBlockState = `object` as EpisodesBlockState
        Serializer.writeEnum(parcel, obj.blockType)
        parcel.writeInt(obj.currentSeasonIndex)
        Serializer.writeArray(parcel, obj.episodes, EpisodesBlockItemState::class.java)
        Serializer.write<ButtonItemState?>(
            parcel,
            obj.episodesFirstPaidButton,
            ButtonItemState::class.java
        )
        Serializer.write<ButtonItemState?>(
            parcel,
            obj.episodesSecondPaidButton,
            ButtonItemState::class.java
        )
        parcel.writeInt(obj.indexOfEpisodeInSeason)
        parcel.writeInt(obj.indexOfSeason)
        parcel.writeBoolean(obj.isAllEpisodesButtonVisible)
        parcel.writeBoolean(obj.isLoading)
        parcel.writeBoolean(obj.isVisible)
        parcel.writeInt(obj.pageId)
        parcel.writeInt(obj.priority)
        parcel.writeString(obj.recomposeKey)
        Serializer.writeArray(parcel, obj.seasons, SeasonItemState::class.java)
        Serializer.write<ButtonItemState?>(
            parcel,
            obj.subscribeButton,
            ButtonItemState::class.java
        )
        parcel.writeString(obj.tabName)
        parcel.writeLong(obj.timeStamp)
        parcel.writeInt(obj.viewType)
        parcel.writeBoolean(obj.waitingForData)
    }

    /**
     * Sets the field named by text from the parser's current value and returns true; an unknown
     * key returns false with obj untouched. Only the array and nested-object branches pass
     * jsonNode on.
     */
    override fun read(
        text: String,
        `object`: Any,
        jsonParser: JsonParser,
        jsonNode: JsonNode?
    ): Boolean {
        val obj: EpisodesBlockState = `object` as EpisodesBlockState
        when (text) {
            "blockType" -> {
                // The constant is looked up from the value's text; getValueAsString yields null
                // for a JSON null or a non-scalar token, and how that or an unknown name is
                // handled is left to JacksonJsoner.readEnum.
                obj.blockType = JacksonJsoner.readEnum<BlockType?>(
                    BlockType::class.java,
                    jsonParser.getValueAsString()
                )
                return true
            }

            "currentSeasonIndex" -> {
                obj.currentSeasonIndex = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }

            "episodes" -> {
                obj.episodes =
                    JacksonJsoner.readArray<EpisodesBlockItemState?>(
                        jsonParser,
                        jsonNode,
                        EpisodesBlockItemState::class.java
                    ) as Array<EpisodesBlockItemState?>?
                return true
            }

            "episodesFirstPaidButton" -> {
                obj.episodesFirstPaidButton =
                    JacksonJsoner.readObject<ButtonItemState?>(
                        jsonParser,
                        jsonNode,
                        ButtonItemState::class.java
                    ) as ButtonItemState?
                return true
            }

            "episodesSecondPaidButton" -> {
                obj.episodesSecondPaidButton =
                    JacksonJsoner.readObject<ButtonItemState?>(
                        jsonParser,
                        jsonNode,
                        ButtonItemState::class.java
                    ) as ButtonItemState?
                return true
            }

            "indexOfEpisodeInSeason" -> {
                obj.indexOfEpisodeInSeason = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }

            "indexOfSeason" -> {
                obj.indexOfSeason = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }

            "isAllEpisodesButtonVisible" -> {
                obj.isAllEpisodesButtonVisible = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "isLoading" -> {
                obj.isLoading = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "isVisible" -> {
                obj.isVisible = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "pageId" -> {
                obj.pageId = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }

            "priority" -> {
                obj.priority = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }

            "recomposeKey" -> {
                obj.recomposeKey = jsonParser.getValueAsString()
                return true
            }

            "seasons" -> {
                obj.seasons = JacksonJsoner.readArray<SeasonItemState?>(
                    jsonParser,
                    jsonNode,
                    SeasonItemState::class.java
                ) as Array<SeasonItemState?>?
                return true
            }

            "subscribeButton" -> {
                obj.subscribeButton = JacksonJsoner.readObject<ButtonItemState?>(
                    jsonParser,
                    jsonNode,
                    ButtonItemState::class.java
                ) as ButtonItemState?
                return true
            }

            "tabName" -> {
                obj.tabName = jsonParser.getValueAsString()
                return true
            }

            "timeStamp" -> {
                // This is the one field parsed with tryParseLong, matching its Long type; the
                // other numbers use tryParseInteger.
                obj.timeStamp = JacksonJsoner.tryParseLong(jsonParser)
                return true
            }

            "viewType" -> {
                obj.viewType = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }

            "waitingForData" -> {
                obj.waitingForData = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            else -> return false
        }
    }

    /**
     * Starts from create. Both arrays go through Copier.cloneArray with their element class, and
     * the three buttons through Copier.cloneObject, instead of being assigned. blockType is an
     * enum constant and is assigned directly, as are strings and primitives.
     */
    override fun clone(`object`: Any): EpisodesBlockState {
        val obj: EpisodesBlockState = `object` as EpisodesBlockState
        val out: EpisodesBlockState = create()
        out.blockType = obj.blockType
        out.currentSeasonIndex = obj.currentSeasonIndex
        out.episodes = Copier.cloneArray<EpisodesBlockItemState?>(
            obj.episodes,
            EpisodesBlockItemState::class.java
        )
        out.episodesFirstPaidButton =
            Copier.cloneObject<ButtonItemState?>(
                ButtonItemState::class.java, obj.episodesFirstPaidButton
            )
        out.episodesSecondPaidButton =
            Copier.cloneObject<ButtonItemState?>(
                ButtonItemState::class.java, obj.episodesSecondPaidButton
            )
        // Both index fields are passed to Copier.cloneObject with the boxed Integer class
        // (Int::class.javaObjectType) rather than the primitive int class, consistent with
        // hashCode and equals treating them as objects.
        out.indexOfEpisodeInSeason =
            Copier.cloneObject(
                Int::class.javaObjectType, obj.indexOfEpisodeInSeason
            )
        out.indexOfSeason =
            Copier.cloneObject(Int::class.javaObjectType, obj.indexOfSeason)
        out.isAllEpisodesButtonVisible = obj.isAllEpisodesButtonVisible
        out.isLoading = obj.isLoading
        out.isVisible = obj.isVisible
        out.pageId = obj.pageId
        out.priority = obj.priority
        out.recomposeKey = obj.recomposeKey
        out.seasons =
            Copier.cloneArray<SeasonItemState?>(obj.seasons, SeasonItemState::class.java)
        out.subscribeButton =
            Copier.cloneObject<ButtonItemState?>(
                ButtonItemState::class.java, obj.subscribeButton
            )
        out.tabName = obj.tabName
        out.timeStamp = obj.timeStamp
        out.viewType = obj.viewType
        out.waitingForData = obj.waitingForData
        return out
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
