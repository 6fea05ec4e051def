/*
 * Maps SeasonsBlockState, a content-card block with seasons, episodes, key arrays, a subscribe
 * button and display metadata, through the ObjectMap contract. create and createArray supply blank
 * instances, and the JSON read assigns one property per recognised key. write and the Parcel read
 * stream fourteen values in one fixed order, which both methods must keep in step. equals,
 * hashCode and clone cover the same fourteen properties: arrays are compared and hashed by
 * content, and nested objects go through Copier. Nested SeasonsBlockItemState arrays are handled
 * by that type's own map through the element class passed in.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.SeasonItemState
import ru.valvonex.models.screen.state.contentcard.SeasonsBlockItemState
import ru.valvonex.models.screen.state.contentcard.SeasonsBlockState

@StabilityInferred(parameters = 0)
class SeasonsBlockStateObjectMap : ObjectMap<SeasonsBlockState> {
    override fun create(): Any {
        return SeasonsBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SeasonsBlockState?>(size)
    }

    override fun getCurrentVersion(): Int = 1906295272

    override fun getFieldsParameter(): String? = null

    /**
     * All fourteen properties take part. The arrays use contentEquals, so equal elements in equal
     * order match even across distinct array instances. blockType, subscribeButton and tabName use
     * ==, so two nulls are equal.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        value as SeasonsBlockState
        obj as SeasonsBlockState
        return value.blockType == obj.blockType &&
                value.episodes.contentEquals(obj.episodes) &&
                value.episodesBySeasonKeys.contentEquals(obj.episodesBySeasonKeys) &&
                value.isLoading == obj.isLoading &&
                value.isVisible == obj.isVisible &&
                value.keysEpisodesBySeasons.contentEquals(obj.keysEpisodesBySeasons) &&
                value.keysSeasons.contentEquals(obj.keysSeasons) &&
                value.pageId == obj.pageId &&
                value.priority == obj.priority &&
                value.seasons.contentEquals(obj.seasons) &&
                value.subscribeButton == obj.subscribeButton &&
                value.tabName == obj.tabName &&
                value.timeStamp == obj.timeStamp &&
                value.viewType == obj.viewType
    }

    /**
     * Starting from 31 + blockType's hash is the same as the usual seed of 1 followed by 31 * 1.
     * An enum's hashCode is identity-based, so this value can differ between processes even for
     * equal states.
     */
    override fun hashCode(value: BaseValue): Int {
        value as SeasonsBlockState
        var hash = 31 + (value.blockType?.hashCode() ?: 0)
        hash = 31 * hash + value.episodes.contentHashCode()
        hash = 31 * hash + value.episodesBySeasonKeys.contentHashCode()
        hash = 31 * hash + (if (value.isLoading) 1231 else 1237)
        hash = 31 * hash + (if (value.isVisible) 1231 else 1237)
        hash = 31 * hash + value.keysEpisodesBySeasons.contentHashCode()
        hash = 31 * hash + value.keysSeasons.contentHashCode()
        hash = 31 * hash + value.pageId
        hash = 31 * hash + value.priority
        hash = 31 * hash + value.seasons.contentHashCode()
        hash = 31 * hash + (value.subscribeButton?.hashCode() ?: 0)
        hash = 31 * hash + (value.tabName?.hashCode() ?: 0)
        // toInt keeps only the low 32 bits. For example, 4294967301L hashes as 5, the same as 5L,
        // while equals still tells them apart.
        hash = 31 * hash + value.timeStamp.toInt()
        hash = 31 * hash + value.viewType
        return hash
    }

    /**
     * Enum, String and primitive properties are assigned directly. The arrays go through
     * Copier.cloneArray and end in !!, so a null copy throws. subscribeButton goes through
     * Copier.cloneObject with a nullable cast, so a null button stays null.
     */
    override fun clone(obj: Any): Any {
        obj as SeasonsBlockState
        val result = SeasonsBlockState()
        result.blockType = obj.blockType
        result.episodes = (ru.valvonex.mapping.Copier.cloneArray(obj.episodes, SeasonsBlockItemState::class.java) as Array<SeasonsBlockItemState>?)!!
        result.episodesBySeasonKeys = (ru.valvonex.mapping.Copier.cloneArray(obj.episodesBySeasonKeys, String::class.java) as Array<String>?)!!
        result.isLoading = obj.isLoading
        result.isVisible = obj.isVisible
        result.keysEpisodesBySeasons = (ru.valvonex.mapping.Copier.cloneArray(obj.keysEpisodesBySeasons, String::class.java) as Array<String>?)!!
        result.keysSeasons = (ru.valvonex.mapping.Copier.cloneArray(obj.keysSeasons, String::class.java) as Array<String>?)!!
        result.pageId = obj.pageId
        result.priority = obj.priority
        result.seasons = (ru.valvonex.mapping.Copier.cloneArray(obj.seasons, SeasonItemState::class.java) as Array<SeasonItemState>?)!!
        result.subscribeButton = ru.valvonex.mapping.Copier.cloneObject(ButtonItemState::class.java, obj.subscribeButton) as ButtonItemState?
        result.tabName = obj.tabName
        result.timeStamp = obj.timeStamp
        result.viewType = obj.viewType
        return result
    }

    override fun read(fieldName: String, result: Any, it: JsonParser, jp: JsonNode): Boolean {
        val obj = result as SeasonsBlockState
        return when (fieldName) {
            "blockType" -> {
                // If readEnum yields null, the elvis operator keeps whatever blockType already
                // held, either the value from create() or an earlier key.
                obj.blockType = (ru.valvonex.mapping.JacksonJsoner.readEnum(BlockType::class.java, it.valueAsString) as BlockType?) ?: obj.blockType
                true
            }
            "episodes" -> {
                // A null array from readArray throws NullPointerException here and aborts the
                // parse of this object.
                obj.episodes = (ru.valvonex.mapping.JacksonJsoner.readArray(it, jp, SeasonsBlockItemState::class.java) as Array<SeasonsBlockItemState>?)!!
                true
            }
            "episodesBySeasonKeys" -> {
                obj.episodesBySeasonKeys = (ru.valvonex.mapping.JacksonJsoner.readArray(it, jp, String::class.java) as Array<String>?)!!
                true
            }
            "isLoading" -> {
                obj.isLoading = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(it)
                true
            }
            "isVisible" -> {
                obj.isVisible = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(it)
                true
            }
            "keysEpisodesBySeasons" -> {
                obj.keysEpisodesBySeasons = (ru.valvonex.mapping.JacksonJsoner.readArray(it, jp, String::class.java) as Array<String>?)!!
                true
            }
            "keysSeasons" -> {
                obj.keysSeasons = (ru.valvonex.mapping.JacksonJsoner.readArray(it, jp, String::class.java) as Array<String>?)!!
                true
            }
            "pageId" -> {
                obj.pageId = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(it)
                true
            }
            "priority" -> {
                obj.priority = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(it)
                true
            }
            "seasons" -> {
                obj.seasons = (ru.valvonex.mapping.JacksonJsoner.readArray(it, jp, SeasonItemState::class.java) as Array<SeasonItemState>?)!!
                true
            }
            "subscribeButton" -> {
                // Nullable cast without !!, so a missing or null button leaves subscribeButton
                // null instead of throwing.
                obj.subscribeButton = ru.valvonex.mapping.JacksonJsoner.readObject(it, jp, ButtonItemState::class.java) as ButtonItemState?
                true
            }
            "tabName" -> {
                // JsonParser.getValueAsString returns null for a JSON null or a non-scalar token,
                // so tabName can end up null.
                obj.tabName = it.valueAsString
                true
            }
            "timeStamp" -> {
                obj.timeStamp = ru.valvonex.mapping.JacksonJsoner.tryParseLong(it)
                true
            }
            "viewType" -> {
                obj.viewType = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(it)
                true
            }
            else -> false
        }
    }

    /**
     * Parcel layout, in this order: enum, item array, two string arrays, two Booleans, two string
     * arrays, two Ints, season array, button, String, Long, Int. Any change must be mirrored in
     * the Parcel read below.
     */
    override fun write(value: Any, parcel: Parcel) {
        val obj = value as SeasonsBlockState
        Serializer.writeEnum(parcel, obj.blockType)
        Serializer.writeArray(parcel, obj.episodes, SeasonsBlockItemState::class.java)
        Serializer.writeStringArray(parcel, obj.episodesBySeasonKeys)
        parcel.writeBoolean(obj.isLoading)
        parcel.writeBoolean(obj.isVisible)
        Serializer.writeStringArray(parcel, obj.keysEpisodesBySeasons)
        Serializer.writeStringArray(parcel, obj.keysSeasons)
        parcel.writeInt(obj.pageId)
        parcel.writeInt(obj.priority)
        Serializer.writeArray(parcel, obj.seasons, SeasonItemState::class.java)
        Serializer.write(parcel, obj.subscribeButton, ButtonItemState::class.java)
        parcel.writeString(obj.tabName)
        parcel.writeLong(obj.timeStamp)
        parcel.writeInt(obj.viewType)
    }

    override fun read(value: Any, parcel: Parcel) {
        val obj = value as SeasonsBlockState
        // Unlike the JSON read, which falls back to the previous value, a null enum from the
        // parcel throws NullPointerException here.
        obj.blockType = (Serializer.readEnum(parcel, BlockType::class.java) as BlockType?)!!
        obj.episodes = (Serializer.readArray(parcel, SeasonsBlockItemState::class.java) as Array<SeasonsBlockItemState>?)!!
        obj.episodesBySeasonKeys = Serializer.readStringArray(parcel)
        obj.isLoading = parcel.readBoolean()
        obj.isVisible = parcel.readBoolean()
        obj.keysEpisodesBySeasons = Serializer.readStringArray(parcel)
        obj.keysSeasons = Serializer.readStringArray(parcel)
        obj.pageId = parcel.readInt()
        obj.priority = parcel.readInt()
        obj.seasons = (Serializer.readArray(parcel, SeasonItemState::class.java) as Array<SeasonItemState>?)!!
        // Read with a nullable cast, matching the nullable Serializer.write above.
        obj.subscribeButton = Serializer.read(parcel, ButtonItemState::class.java) as ButtonItemState?
        obj.tabName = parcel.readString()
        obj.timeStamp = parcel.readLong()
        obj.viewType = parcel.readInt()
    }
}
