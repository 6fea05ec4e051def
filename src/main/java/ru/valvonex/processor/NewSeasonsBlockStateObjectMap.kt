/*
 * Maps NewSeasonsBlockState to and from a binary Parcel and a JSON stream, and gives it copying,
 * equality and hashing. write and the Parcel read handle the same nineteen fields in one fixed
 * order, so a value written here can only be restored by reading in exactly that sequence. The
 * JSON read fills one property per call, chosen by key name. equals, hashCode and clone cover the
 * same nineteen fields, and they compare and hash the three arrays by content.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.models.screen.state.contentcard.NewSeasonsBlockState
import ru.valvonex.models.screen.state.contentcard.SeasonItemState

class NewSeasonsBlockStateObjectMap : ObjectMap<NewSeasonsBlockState> {
    override fun getCurrentVersion(): Int = -1021569598

    /**
     * Fields are written by position, with no names or count, so this order is the binary layout.
     * read(obj, src) must take the same types in the same order, and any new field must be added
     * at the matching spot in both methods.
     */
    override fun write(obj: Any, dest: Parcel) {
        val src = obj as NewSeasonsBlockState
        Serializer.writeEnum(dest, src.blockType)
        dest.writeBoolean(src.canEpisodesFocus)
        Serializer.writeStringArray(dest, src.episodeOptions)
        dest.writeString(src.episodeOptionsTitle)
        dest.writeBoolean(src.episodeOptionsWithArrows)
        Serializer.writeArray(dest, src.episodes, EpisodesBlockItemState::class.java)
        dest.writeBoolean(src.isLoading)
        dest.writeBoolean(src.isVisible)
        // pageId and priority are both Int. Swapping them here but not in read would not fail;
        // each value would quietly end up in the other property.
        dest.writeInt(src.pageId)
        dest.writeInt(src.priority)
        Serializer.write(dest, src.season, SeasonItemState::class.java)
        Serializer.writeStringArray(dest, src.seasonOptions)
        dest.writeString(src.seasonOptionsTitle)
        dest.writeBoolean(src.seasonOptionsWithArrows)
        dest.writeInt(src.selectedEpisode)
        dest.writeInt(src.selectedSeason)
        dest.writeString(src.tabName)
        dest.writeLong(src.timeStamp)
        dest.writeInt(src.viewType)
    }

    /**
     * The double negation works out to an AND of all nineteen comparisons, and it stops at the
     * first field that differs. Arrays use contentEquals, which compares element by element, so
     * distinct arrays with equal contents count as equal. season uses ==, which calls
     * SeasonItemState's equals.
     */
    override fun equals(src: BaseValue, dest: Any): Boolean {
        val val1 = src as NewSeasonsBlockState
        val val2 = dest as NewSeasonsBlockState
        return !(!(val1.blockType == val2.blockType) || !(val1.canEpisodesFocus == val2.canEpisodesFocus) || !(val1.episodeOptions.contentEquals(val2.episodeOptions)) || !(val1.episodeOptionsTitle == val2.episodeOptionsTitle) || !(val1.episodeOptionsWithArrows == val2.episodeOptionsWithArrows) || !(val1.episodes.contentEquals(val2.episodes)) || !(val1.isLoading == val2.isLoading) || !(val1.isVisible == val2.isVisible) || !(val1.pageId == val2.pageId) || !(val1.priority == val2.priority) || !(val1.season == val2.season) || !(val1.seasonOptions.contentEquals(val2.seasonOptions)) || !(val1.seasonOptionsTitle == val2.seasonOptionsTitle) || !(val1.seasonOptionsWithArrows == val2.seasonOptionsWithArrows) || !(val1.selectedEpisode == val2.selectedEpisode) || !(val1.selectedSeason == val2.selectedSeason) || !(val1.tabName == val2.tabName) || !(val1.timeStamp == val2.timeStamp) || !(val1.viewType == val2.viewType))
    }

    /**
     * Fills an existing instance in place. It reads exactly the nineteen values write emits, so
     * src must be positioned at the start of such data.
     */
    override fun read(obj: Any, src: Parcel) {
        val dest = obj as NewSeasonsBlockState
        dest.blockType = Serializer.readEnum(src, BlockType::class.java)
        dest.canEpisodesFocus = src.readBoolean()
        dest.episodeOptions = Serializer.readStringArray(src)
        dest.episodeOptionsTitle = src.readString()
        dest.episodeOptionsWithArrows = src.readBoolean()
        dest.episodes = Serializer.readArray(src, EpisodesBlockItemState::class.java)
        dest.isLoading = src.readBoolean()
        dest.isVisible = src.readBoolean()
        dest.pageId = src.readInt()
        dest.priority = src.readInt()
        dest.season = Serializer.read(src, SeasonItemState::class.java)
        dest.seasonOptions = Serializer.readStringArray(src)
        dest.seasonOptionsTitle = src.readString()
        dest.seasonOptionsWithArrows = src.readBoolean()
        dest.selectedEpisode = src.readInt()
        dest.selectedSeason = src.readInt()
        dest.tabName = src.readString()
        dest.timeStamp = src.readLong()
        dest.viewType = src.readInt()
    }

    override fun getFieldsParameter() = null

    /**
     * Folds each field in as result = 31 * result + h, in the same field order as equals, and Int
     * overflow wraps silently. Arrays use contentHashCode so that states equal under contentEquals
     * hash alike. A null reference adds 0, and each boolean adds 1231 for true or 1237 for false
     * through java.lang.Boolean.hashCode. Timestamps that differ only in their high 32 bits hash
     * the same, but equals still tells them apart.
     */
    override fun hashCode(src: BaseValue): Int {
        val value1 = src as NewSeasonsBlockState
        var result = 1
        result = 31 * result + (value1.blockType?.hashCode() ?: 0)
        result = 31 * result + java.lang.Boolean.valueOf(value1.canEpisodesFocus).hashCode()
        result = 31 * result + value1.episodeOptions.contentHashCode()
        result = 31 * result + (value1.episodeOptionsTitle?.hashCode() ?: 0)
        result = 31 * result + java.lang.Boolean.valueOf(value1.episodeOptionsWithArrows).hashCode()
        result = 31 * result + value1.episodes.contentHashCode()
        result = 31 * result + java.lang.Boolean.valueOf(value1.isLoading).hashCode()
        result = 31 * result + java.lang.Boolean.valueOf(value1.isVisible).hashCode()
        result = 31 * result + value1.pageId
        result = 31 * result + value1.priority
        result = 31 * result + (value1.season?.hashCode() ?: 0)
        result = 31 * result + value1.seasonOptions.contentHashCode()
        result = 31 * result + (value1.seasonOptionsTitle?.hashCode() ?: 0)
        result = 31 * result + java.lang.Boolean.valueOf(value1.seasonOptionsWithArrows).hashCode()
        result = 31 * result + value1.selectedEpisode
        result = 31 * result + value1.selectedSeason
        result = 31 * result + (value1.tabName?.hashCode() ?: 0)
        // the timestamp is truncated to its low 32 bits
        result = 31 * result + value1.timeStamp.toInt()
        result = 31 * result + value1.viewType
        return result
    }

    /**
     * Returns a default-valued instance that either read method can fill.
     */
    override fun create(): NewSeasonsBlockState = NewSeasonsBlockState()

    /**
     * Handles one JSON key: name selects the property, and its value comes from the parser's
     * current token. The method returns true for the nineteen known keys. For any other key it
     * returns false and leaves dest untouched.
     */
    override fun read(name: String, dest: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        val result = dest as NewSeasonsBlockState
        // Strings use parser.valueAsString, which gives null for a JSON null. Enums are looked up
        // from that string, and numbers and booleans go through the tryParse helpers. Arrays and
        // season are read with ctxt and their element class.
        when (name) {
            "blockType" -> result.blockType = JacksonJsoner.readEnum(BlockType::class.java, parser.valueAsString)
            "canEpisodesFocus" -> result.canEpisodesFocus = JacksonJsoner.tryParseBoolean(parser)
            "episodeOptions" -> result.episodeOptions = JacksonJsoner.readArray(parser, ctxt, String::class.java)
            "episodeOptionsTitle" -> result.episodeOptionsTitle = parser.valueAsString
            "episodeOptionsWithArrows" -> result.episodeOptionsWithArrows = JacksonJsoner.tryParseBoolean(parser)
            "episodes" -> result.episodes = JacksonJsoner.readArray(parser, ctxt, EpisodesBlockItemState::class.java)
            "isLoading" -> result.isLoading = JacksonJsoner.tryParseBoolean(parser)
            "isVisible" -> result.isVisible = JacksonJsoner.tryParseBoolean(parser)
            "pageId" -> result.pageId = JacksonJsoner.tryParseInteger(parser)
            "priority" -> result.priority = JacksonJsoner.tryParseInteger(parser)
            "season" -> result.season = JacksonJsoner.readObject(parser, ctxt, SeasonItemState::class.java)
            "seasonOptions" -> result.seasonOptions = JacksonJsoner.readArray(parser, ctxt, String::class.java)
            "seasonOptionsTitle" -> result.seasonOptionsTitle = parser.valueAsString
            "seasonOptionsWithArrows" -> result.seasonOptionsWithArrows = JacksonJsoner.tryParseBoolean(parser)
            "selectedEpisode" -> result.selectedEpisode = JacksonJsoner.tryParseInteger(parser)
            "selectedSeason" -> result.selectedSeason = JacksonJsoner.tryParseInteger(parser)
            "tabName" -> result.tabName = parser.valueAsString
            "timeStamp" -> result.timeStamp = JacksonJsoner.tryParseLong(parser)
            "viewType" -> result.viewType = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    /**
     * blockType, the strings and the primitives are assigned directly; strings are immutable, so
     * sharing them is fine. The three arrays go through Copier.cloneArray and season goes through
     * Copier.cloneObject, so none of them is shared by plain assignment.
     */
    override fun clone(cloneable: Any): Any {
        val source = cloneable as NewSeasonsBlockState
        val copy = NewSeasonsBlockState()
        copy.blockType = source.blockType
        copy.canEpisodesFocus = source.canEpisodesFocus
        copy.episodeOptions = Copier.cloneArray(source.episodeOptions, String::class.java)
        copy.episodeOptionsTitle = source.episodeOptionsTitle
        copy.episodeOptionsWithArrows = source.episodeOptionsWithArrows
        copy.episodes = Copier.cloneArray(source.episodes, EpisodesBlockItemState::class.java)
        copy.isLoading = source.isLoading
        copy.isVisible = source.isVisible
        copy.pageId = source.pageId
        copy.priority = source.priority
        copy.season = Copier.cloneObject(SeasonItemState::class.java, source.season)
        copy.seasonOptions = Copier.cloneArray(source.seasonOptions, String::class.java)
        copy.seasonOptionsTitle = source.seasonOptionsTitle
        copy.seasonOptionsWithArrows = source.seasonOptionsWithArrows
        copy.selectedEpisode = source.selectedEpisode
        copy.selectedSeason = source.selectedSeason
        copy.tabName = source.tabName
        copy.timeStamp = source.timeStamp
        copy.viewType = source.viewType
        return copy
    }

    /**
     * Allocates a null-filled array of the given size whose runtime element type is
     * NewSeasonsBlockState.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<NewSeasonsBlockState>(size)
    }
}
