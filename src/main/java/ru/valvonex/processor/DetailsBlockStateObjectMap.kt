/*
 * Maps DetailsBlockState to and from a sequential Parcel and JSON, and supplies value equality,
 * hashing and copying for it. Every method covers the same 18 fields in alphabetical order of
 * name. write and read(parcel) form a mirrored pair. The parcel stores bare values with no names,
 * so the order in which values are written is the only thing that tells read which field each one
 * belongs to. The JSON read instead handles one named field per call, so it does not depend on
 * order. equals and hashCode treat the two arrays by content so that they agree, and clone copies
 * nested states and arrays through Copier.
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
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.CountryFilterItemState
import ru.valvonex.models.screen.state.contentcard.DetailsBlockState
import ru.valvonex.models.screen.state.contentcard.GenreFilterItemState
import ru.valvonex.models.screen.state.contentcard.LanguagesItemState
import ru.valvonex.models.screen.state.contentcard.SynopsisBlockState
import ru.valvonex.models.screen.state.contentcard.main.MetaAdditionalItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaQualitiesItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaRatingItemState

/**
 * Object map for [DetailsBlockState]
 */
@StabilityInferred(parameters = 0)
class DetailsBlockStateObjectMap : ObjectMap<DetailsBlockState> {
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -235104459

    /**
     * Returns a fresh default instance for the parcel reader to fill in; clone builds its copy the
     * same way, by calling the constructor directly.
     */
    override fun create(): Any = DetailsBlockState()

    /**
     * Reads the 18 fields in exactly the order write emits them, because the parcel has no field
     * markers and any mismatch misreads every later value. The cast throws ClassCastException if
     * obj is of another type.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val currObject = obj as DetailsBlockState
        currObject.blockType = Serializer.readEnum(parcel, BlockType::class.java)
        currObject.category = parcel.readInt()
        currObject.countries = Serializer.readArray(parcel, CountryFilterItemState::class.java)
        currObject.genres = Serializer.readArray(parcel, GenreFilterItemState::class.java)
        currObject.isLoading = parcel.readBoolean()
        currObject.isVisible = parcel.readBoolean()
        currObject.languages = Serializer.read(parcel, LanguagesItemState::class.java)
        currObject.metaAdditionalState = Serializer.read(parcel, MetaAdditionalItemState::class.java)
        // pageId and priority are both ints. Swapping these two reads without swapping them in
        // write raises no error and silently exchanges their values. The same holds for userRating
        // and viewType at the end.
        currObject.pageId = parcel.readInt()
        currObject.priority = parcel.readInt()
        currObject.qualitiesState = Serializer.read(parcel, MetaQualitiesItemState::class.java)
        currObject.ratingState = Serializer.read(parcel, MetaRatingItemState::class.java)
        currObject.subtitles = parcel.readString()
        currObject.synopsisState = Serializer.read(parcel, SynopsisBlockState::class.java)
        currObject.tabName = parcel.readString()
        currObject.timeStamp = parcel.readLong()
        currObject.userRating = parcel.readInt()
        currObject.viewType = parcel.readInt()
    }

    /**
     * Handles one JSON field per call. A name matching one of the 18 fields reads the value at the
     * parser's current position into obj and returns true. Any other name returns false and leaves
     * obj unchanged. rootNode is only passed through to the array and object readers.
     */
    override fun read(fieldName: String, obj: Any, jp: JsonParser, rootNode: JsonNode?): Boolean {
        val currObject = obj as DetailsBlockState
        when (fieldName) {
            "blockType" -> {
                currObject.blockType = JacksonJsoner.readEnum(BlockType::class.java, jp.valueAsString)
                return true
            }

            "category" -> {
                currObject.category = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "countries" -> {
                currObject.countries = JacksonJsoner.readArray(jp, rootNode, CountryFilterItemState::class.java)
                return true
            }

            "genres" -> {
                currObject.genres = JacksonJsoner.readArray(jp, rootNode, GenreFilterItemState::class.java)
                return true
            }

            "isLoading" -> {
                currObject.isLoading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isVisible" -> {
                currObject.isVisible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "languages" -> {
                currObject.languages = JacksonJsoner.readObject(jp, rootNode, LanguagesItemState::class.java)
                return true
            }

            "metaAdditionalState" -> {
                currObject.metaAdditionalState = JacksonJsoner.readObject(jp, rootNode, MetaAdditionalItemState::class.java)
                return true
            }

            "pageId" -> {
                currObject.pageId = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "priority" -> {
                currObject.priority = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "qualitiesState" -> {
                currObject.qualitiesState = JacksonJsoner.readObject(jp, rootNode, MetaQualitiesItemState::class.java)
                return true
            }

            "ratingState" -> {
                currObject.ratingState = JacksonJsoner.readObject(jp, rootNode, MetaRatingItemState::class.java)
                return true
            }

            "subtitles" -> {
                // getValueAsString returns the text of any scalar token, so a JSON number here is
                // stored as its digits. A JSON null or an object or array value yields null.
                currObject.subtitles = jp.valueAsString
                return true
            }

            "synopsisState" -> {
                currObject.synopsisState = JacksonJsoner.readObject(jp, rootNode, SynopsisBlockState::class.java)
                return true
            }

            "tabName" -> {
                currObject.tabName = jp.valueAsString
                return true
            }

            "timeStamp" -> {
                currObject.timeStamp = JacksonJsoner.tryParseLong(jp)
                return true
            }

            "userRating" -> {
                currObject.userRating = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "viewType" -> {
                currObject.viewType = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        return false
    }

    /**
     * Writes in the order read(parcel) expects. Adding, removing or reordering a field needs the
     * identical change in both methods, or every value after the change point is assigned to the
     * wrong field.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val currObject = obj as DetailsBlockState
        Serializer.writeEnum(parcel, currObject.blockType)
        parcel.writeInt(currObject.category)
        Serializer.writeArray(parcel, currObject.countries, CountryFilterItemState::class.java)
        Serializer.writeArray(parcel, currObject.genres, GenreFilterItemState::class.java)
        parcel.writeBoolean(currObject.isLoading)
        parcel.writeBoolean(currObject.isVisible)
        Serializer.write(parcel, currObject.languages, LanguagesItemState::class.java)
        Serializer.write(parcel, currObject.metaAdditionalState, MetaAdditionalItemState::class.java)
        parcel.writeInt(currObject.pageId)
        parcel.writeInt(currObject.priority)
        Serializer.write(parcel, currObject.qualitiesState, MetaQualitiesItemState::class.java)
        Serializer.write(parcel, currObject.ratingState, MetaRatingItemState::class.java)
        parcel.writeString(currObject.subtitles)
        Serializer.write(parcel, currObject.synopsisState, SynopsisBlockState::class.java)
        parcel.writeString(currObject.tabName)
        parcel.writeLong(currObject.timeStamp)
        parcel.writeInt(currObject.userRating)
        parcel.writeInt(currObject.viewType)
    }

    /**
     * Returns an array of the requested size with every slot null, and its runtime element type is
     * DetailsBlockState; size 0 gives an empty array.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DetailsBlockState>(size)

    /**
     * Compares all 18 fields. A different type throws ClassCastException rather than returning
     * false. The arrays use contentEquals, element by element, so two arrays read separately from
     * the same data count as equal, where == would compare references.
     */
    override fun equals(value: BaseValue, other: Any): Boolean {
        val left = value as DetailsBlockState
        val right = other as DetailsBlockState
        return (left.blockType == right.blockType &&
                left.category == right.category &&
                left.countries contentEquals right.countries &&
                left.genres contentEquals right.genres &&
                left.isLoading == right.isLoading &&
                left.isVisible == right.isVisible &&
                left.languages == right.languages &&
                left.metaAdditionalState == right.metaAdditionalState &&
                left.pageId == right.pageId &&
                left.priority == right.priority &&
                left.qualitiesState == right.qualitiesState &&
                left.ratingState == right.ratingState &&
                left.subtitles == right.subtitles &&
                left.synopsisState == right.synopsisState &&
                left.tabName == right.tabName &&
                left.timeStamp == right.timeStamp &&
                left.userRating == right.userRating &&
                left.viewType == right.viewType)
    }

    /**
     * Folds the fields into result by multiplying by 31 and adding each field's hash. The arrays
     * use contentHashCode to match the content comparison in equals, so objects that equals
     * accepts also hash alike.
     */
    override fun hashCode(value: BaseValue): Int {
        val obj = value as DetailsBlockState
        var result = 1
        result = 31 * result + obj.blockType.hashCode()
        result = 31 * result + obj.category.hashCode()
        result = 31 * result + obj.countries.contentHashCode()
        result = 31 * result + obj.genres.contentHashCode()
        result = 31 * result + obj.isLoading.hashCode()
        result = 31 * result + obj.isVisible.hashCode()
        result = 31 * result + obj.languages.hashCode()
        result = 31 * result + obj.metaAdditionalState.hashCode()
        result = 31 * result + obj.pageId.hashCode()
        result = 31 * result + obj.priority.hashCode()
        result = 31 * result + obj.qualitiesState.hashCode()
        result = 31 * result + obj.ratingState.hashCode()
        result = 31 * result + obj.subtitles.hashCode()
        result = 31 * result + obj.synopsisState.hashCode()
        result = 31 * result + obj.tabName.hashCode()
        // The timestamp contributes only its low 32 bits
        result = 31 * result + obj.timeStamp.toInt()
        result = 31 * result + obj.userRating.hashCode()
        result = 31 * result + obj.viewType.hashCode()
        return result
    }

    /**
     * Arrays go through Copier.cloneArray and nested states through Copier.cloneObject, so the
     * copy's containers are separate to whatever depth those helpers copy. Enums, numbers,
     * booleans and strings are assigned directly because they cannot be changed in place.
     */
    override fun clone(source: Any): Any {
        val obj = source as DetailsBlockState
        val result = DetailsBlockState()
        result.blockType = obj.blockType
        result.category = Copier.cloneObject(Int::class.javaObjectType, obj.category)
        result.countries = Copier.cloneArray(obj.countries, CountryFilterItemState::class.java)
        result.genres = Copier.cloneArray(obj.genres, GenreFilterItemState::class.java)
        result.isLoading = obj.isLoading
        result.isVisible = obj.isVisible
        result.languages = Copier.cloneObject(LanguagesItemState::class.java, obj.languages)
        result.metaAdditionalState = Copier.cloneObject(MetaAdditionalItemState::class.java, obj.metaAdditionalState)
        result.pageId = obj.pageId
        result.priority = obj.priority
        result.qualitiesState = Copier.cloneObject(MetaQualitiesItemState::class.java, obj.qualitiesState)
        result.ratingState = Copier.cloneObject(MetaRatingItemState::class.java, obj.ratingState)
        result.subtitles = obj.subtitles
        result.synopsisState = Copier.cloneObject(SynopsisBlockState::class.java, obj.synopsisState)
        result.tabName = obj.tabName
        result.timeStamp = obj.timeStamp
        result.userRating = obj.userRating
        result.viewType = obj.viewType
        return result
    }
}
