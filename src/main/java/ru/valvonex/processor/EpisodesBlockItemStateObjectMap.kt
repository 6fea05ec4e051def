/*
 * Converts EpisodesBlockItemState to and from two forms and gives it value semantics. One form is
 * a positional Parcel: write produces it and the two-argument read consumes it. The other is JSON,
 * read one key at a time by the text-keyed read. hashCode and equals cover the same 23 fields, and
 * clone builds a fresh instance field by field. Every method visits the fields in one alphabetical
 * order, and the Parcel pair depends on it: read must consume exactly the sequence write produced.
 * Parameters typed Any or BaseValue are cast on entry, so any other type fails at the cast.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState

class EpisodesBlockItemStateObjectMap : ObjectMap<EpisodesBlockItemState> {
    /**
     * Returns a hard-coded constant that is not derived from the fields below, so adding or
     * reordering a field leaves it unchanged unless it is edited too.
     */
    override fun getCurrentVersion(): Int {
        return -1404275148
    }

    /**
     * Uses the no-argument constructor, so fields start at EpisodesBlockItemState's own defaults;
     * clone starts from this and then overwrites all 23.
     */
    override fun create(): EpisodesBlockItemState {
        return EpisodesBlockItemState()
    }

    /**
     * Gives a typed array of the requested length with every slot null; zero gives an empty array
     * and a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<EpisodesBlockItemState>(size)
    }

    /**
     * Folds fields with the 31-multiplier scheme from 1, in the order equals checks them, so equal
     * objects hash alike. Objects.hashCode gives 0 for null; booleans add 1231 for true and 1237
     * for false, as Boolean.hashCode does; ints are added as is, and overflow wraps silently.
     * Worked start: completedOverlay null gives 31*1+0 = 31, description null gives 31*31+0 = 961,
     * hasSubtitle false gives 31*961+1237 = 31028.
     */
    override fun hashCode(value: BaseValue): Int {
        value as BaseValue
        val obj: EpisodesBlockItemState = value as EpisodesBlockItemState
        var result = 1
        result = 31 * result + Objects.hashCode(obj.completedOverlay)
        result = 31 * result + Objects.hashCode(obj.description)
        result = 31 * result + if (obj.hasSubtitle) 1231 else 1237
        result = 31 * result + obj.id
        result = 31 * result + Objects.hashCode(obj.imageUrl)
        result = 31 * result + if (obj.isActive) 1231 else 1237
        result = 31 * result + if (obj.isDisabled) 1231 else 1237
        result = 31 * result + if (obj.isDownloadable) 1231 else 1237
        result = 31 * result + if (obj.isLocked) 1231 else 1237
        result = 31 * result + if (obj.isNew) 1231 else 1237
        result = 31 * result + if (obj.isNewEpisode) 1231 else 1237
        result = 31 * result + if (obj.isNewSeriesBulbVisible) 1231 else 1237
        result = 31 * result + if (obj.isNo51ShieldVisible) 1231 else 1237
        result = 31 * result + Objects.hashCode(obj.noAudioShieldText)
        result = 31 * result + Objects.hashCode(obj.noQualityShieldText)
        result = 31 * result + Objects.hashCode(obj.noSubtitlesShieldText)
        result = 31 * result + obj.progress
        result = 31 * result + Objects.hashCode(obj.recomposeKey)
        result = 31 * result + Objects.hashCode(obj.subtitle)
        result = 31 * result + Objects.hashCode(obj.textBadge)
        result = 31 * result + Objects.hashCode(obj.title)
        result = 31 * result + Objects.hashCode(obj.upcomingOverlay)
        result = 31 * result + obj.viewType
        return result
    }

    /**
     * Returns false at the first differing field and true only when all 23 match. Objects.equals
     * treats two nulls as equal and null against non-null as unequal; primitives use !=. other is
     * cast without a check, so a null or differently typed other ends in an exception from the
     * cast rather than false.
     */
    override fun equals(value: BaseValue, other: Any?): Boolean {
        value as BaseValue
        val obj: EpisodesBlockItemState = value as EpisodesBlockItemState
        val otherObj: EpisodesBlockItemState = other as EpisodesBlockItemState
        return if (!Objects.equals(obj.completedOverlay, otherObj.completedOverlay)) false
        else if (!Objects.equals(obj.description, otherObj.description)) false
        else if (obj.hasSubtitle != otherObj.hasSubtitle) false
        else if (obj.id != otherObj.id) false
        else if (!Objects.equals(obj.imageUrl, otherObj.imageUrl)) false
        else if (obj.isActive != otherObj.isActive) false
        else if (obj.isDisabled != otherObj.isDisabled) false
        else if (obj.isDownloadable != otherObj.isDownloadable) false
        else if (obj.isLocked != otherObj.isLocked) false
        else if (obj.isNew != otherObj.isNew) false
        else if (obj.isNewEpisode != otherObj.isNewEpisode) false
        else if (obj.isNewSeriesBulbVisible != otherObj.isNewSeriesBulbVisible) false
        else if (obj.isNo51ShieldVisible != otherObj.isNo51ShieldVisible) false
        else if (!Objects.equals(obj.noAudioShieldText, otherObj.noAudioShieldText)) false
        else if (!Objects.equals(obj.noQualityShieldText, otherObj.noQualityShieldText)) false
        else if (!Objects.equals(obj.noSubtitlesShieldText, otherObj.noSubtitlesShieldText)) false
        else if (obj.progress != otherObj.progress) false
        else if (!Objects.equals(obj.recomposeKey, otherObj.recomposeKey)) false
        else if (!Objects.equals(obj.subtitle, otherObj.subtitle)) false
        else if (!Objects.equals(obj.textBadge, otherObj.textBadge)) false
        else if (!Objects.equals(obj.title, otherObj.title)) false
        else if (!Objects.equals(obj.upcomingOverlay, otherObj.upcomingOverlay)) false
        else if (obj.viewType != otherObj.viewType) false
        else true
    }

    /**
     * Fills an existing instance by reading values positionally, in exactly the order write emits
     * them. The Parcel carries no field names, so any added, removed or reordered field must be
     * mirrored in write, or every later value lands in the wrong field.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val obj: EpisodesBlockItemState = `object` as EpisodesBlockItemState
        obj.completedOverlay = parcel.readString()
        obj.description = parcel.readString()
        obj.hasSubtitle = parcel.readBoolean()
        obj.id = parcel.readInt()
        obj.imageUrl = parcel.readString()
        obj.isActive = parcel.readBoolean()
        obj.isDisabled = parcel.readBoolean()
        obj.isDownloadable = parcel.readBoolean()
        obj.isLocked = parcel.readBoolean()
        obj.isNew = parcel.readBoolean()
        obj.isNewEpisode = parcel.readBoolean()
        obj.isNewSeriesBulbVisible = parcel.readBoolean()
        obj.isNo51ShieldVisible = parcel.readBoolean()
        obj.noAudioShieldText = parcel.readString()
        obj.noQualityShieldText = parcel.readString()
        obj.noSubtitlesShieldText = parcel.readString()
        obj.progress = parcel.readInt()
        obj.recomposeKey = parcel.readString()
        obj.subtitle = parcel.readString()
        // textBadge is the one nested object: Serializer.read decodes it for the TextBadge class,
        // and the cast to a nullable TextBadge lets a null result through.
        obj.textBadge = Serializer.read(parcel, TextBadge::class.java) as TextBadge?
        obj.title = parcel.readString()
        obj.upcomingOverlay = parcel.readString()
        obj.viewType = parcel.readInt()
    }

    /**
     * Emits the fields in the fixed sequence that read consumes. Primitives and strings go
     * straight to the Parcel, and textBadge is handed to Serializer with its class so
     * Serializer.read can rebuild it.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val obj: EpisodesBlockItemState = `object` as EpisodesBlockItemState
        parcel.writeString(obj.completedOverlay)
        parcel.writeString(obj.description)
        parcel.writeBoolean(obj.hasSubtitle)
        parcel.writeInt(obj.id)
        parcel.writeString(obj.imageUrl)
        parcel.writeBoolean(obj.isActive)
        parcel.writeBoolean(obj.isDisabled)
        parcel.writeBoolean(obj.isDownloadable)
        parcel.writeBoolean(obj.isLocked)
        parcel.writeBoolean(obj.isNew)
        parcel.writeBoolean(obj.isNewEpisode)
        parcel.writeBoolean(obj.isNewSeriesBulbVisible)
        parcel.writeBoolean(obj.isNo51ShieldVisible)
        parcel.writeString(obj.noAudioShieldText)
        parcel.writeString(obj.noQualityShieldText)
        parcel.writeString(obj.noSubtitlesShieldText)
        parcel.writeInt(obj.progress)
        parcel.writeString(obj.recomposeKey)
        parcel.writeString(obj.subtitle)
        Serializer.write<TextBadge?>(parcel, obj.textBadge, TextBadge::class.java)
        parcel.writeString(obj.title)
        parcel.writeString(obj.upcomingOverlay)
        parcel.writeInt(obj.viewType)
    }

    /**
     * text is the JSON key, and the parser must be positioned on that key's value. A known key
     * sets its field and returns true; any other key returns false with obj untouched. String
     * fields use Jackson's getValueAsString, which turns scalar numbers or booleans into text and
     * yields null for a JSON null or a non-scalar token.
     */
    override fun read(
        text: String,
        `object`: Any,
        jsonParser: JsonParser,
        jsonNode: JsonNode?
    ): Boolean {
        val obj: EpisodesBlockItemState = `object` as EpisodesBlockItemState
        when (text) {
            "completedOverlay" -> {
                obj.completedOverlay = jsonParser.getValueAsString()
                return true
            }

            "description" -> {
                obj.description = jsonParser.getValueAsString()
                return true
            }

            "hasSubtitle" -> {
                obj.hasSubtitle = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }

            "imageUrl" -> {
                obj.imageUrl = jsonParser.getValueAsString()
                return true
            }

            "isActive" -> {
                obj.isActive = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "isDisabled" -> {
                obj.isDisabled = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "isDownloadable" -> {
                obj.isDownloadable = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "isLocked" -> {
                obj.isLocked = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "isNew" -> {
                obj.isNew = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "isNewEpisode" -> {
                obj.isNewEpisode = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "isNewSeriesBulbVisible" -> {
                obj.isNewSeriesBulbVisible = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "isNo51ShieldVisible" -> {
                obj.isNo51ShieldVisible = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "noAudioShieldText" -> {
                obj.noAudioShieldText = jsonParser.getValueAsString()
                return true
            }

            "noQualityShieldText" -> {
                obj.noQualityShieldText = jsonParser.getValueAsString()
                return true
            }

            "noSubtitlesShieldText" -> {
                obj.noSubtitlesShieldText = jsonParser.getValueAsString()
                return true
            }

            "progress" -> {
                obj.progress = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }

            "recomposeKey" -> {
                obj.recomposeKey = jsonParser.getValueAsString()
                return true
            }

            "subtitle" -> {
                obj.subtitle = jsonParser.getValueAsString()
                return true
            }

            "textBadge" -> {
                // This is the only branch that uses jsonNode, which is passed along with the
                // parser to JacksonJsoner.readObject; the result may be null.
                obj.textBadge = JacksonJsoner.readObject<TextBadge?>(
                    jsonParser,
                    jsonNode,
                    TextBadge::class.java
                ) as TextBadge?
                return true
            }

            "title" -> {
                obj.title = jsonParser.getValueAsString()
                return true
            }

            "upcomingOverlay" -> {
                obj.upcomingOverlay = jsonParser.getValueAsString()
                return true
            }

            "viewType" -> {
                obj.viewType = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }

            else -> return false
        }
    }

    /**
     * Starts from create and copies every field. Strings and primitives are assigned directly, so
     * the copy shares the same immutable String objects. textBadge alone is passed through
     * Copier.cloneObject with its class instead of being assigned.
     */
    override fun clone(`object`: Any): EpisodesBlockItemState {
        val obj: EpisodesBlockItemState = `object` as EpisodesBlockItemState
        val out: EpisodesBlockItemState = create()
        out.completedOverlay = obj.completedOverlay
        out.description = obj.description
        out.hasSubtitle = obj.hasSubtitle
        out.id = obj.id
        out.imageUrl = obj.imageUrl
        out.isActive = obj.isActive
        out.isDisabled = obj.isDisabled
        out.isDownloadable = obj.isDownloadable
        out.isLocked = obj.isLocked
        out.isNew = obj.isNew
        out.isNewEpisode = obj.isNewEpisode
        out.isNewSeriesBulbVisible = obj.isNewSeriesBulbVisible
        out.isNo51ShieldVisible = obj.isNo51ShieldVisible
        out.noAudioShieldText = obj.noAudioShieldText
        out.noQualityShieldText = obj.noQualityShieldText
        out.noSubtitlesShieldText = obj.noSubtitlesShieldText
        out.progress = obj.progress
        out.recomposeKey = obj.recomposeKey
        out.subtitle = obj.subtitle
        out.textBadge = Copier.cloneObject(TextBadge::class.java, obj.textBadge)
        out.title = obj.title
        out.upcomingOverlay = obj.upcomingOverlay
        out.viewType = obj.viewType
        return out
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
