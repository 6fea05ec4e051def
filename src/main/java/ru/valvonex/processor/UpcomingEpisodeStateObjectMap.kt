/*
 * Maps UpcomingEpisodeState objects to and from two forms. One is JSON, read one named field at a
 * time through a Jackson parser. The other is a positional Parcel stream, written and read field
 * by field. It also gives the type field-wise clone, equality, hash and text form, none of which
 * call the class's own methods. The nested textBadge is the only field passed to helpers (Copier,
 * Serializer and JacksonJsoner) by its TextBadge class. write and the Parcel read must visit the
 * fields in exactly the same order and with matching types.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.UpcomingEpisodeState

class UpcomingEpisodeStateObjectMap : ObjectMap<UpcomingEpisodeState> {
    /**
     * Every field except textBadge is assigned directly, so the string values are the same
     * references as in the source; textBadge goes through Copier.cloneObject with its class
     * instead. Passing anything other than an UpcomingEpisodeState fails at the cast with
     * ClassCastException.
     */
    override fun clone(source: Any): UpcomingEpisodeState {
        source as UpcomingEpisodeState
        val out = create()
        out.completedText = source.completedText
        out.enabled = source.enabled
        out.id = source.id
        out.locked = source.locked
        out.posterUrl = source.posterUrl
        out.progress = source.progress
        out.seasonPosition = source.seasonPosition
        out.subtitle = source.subtitle
        out.textBadge = Copier.cloneObject(source.textBadge, TextBadge::class.java)
        out.thumbUrl = source.thumbUrl
        out.title = source.title
        out.upcomingSubtitle = source.upcomingSubtitle
        out.upcomingTitle = source.upcomingTitle
        out.viewType = source.viewType
        return out
    }

    override fun create(): UpcomingEpisodeState = UpcomingEpisodeState()

    override fun getCurrentVersion(): Int = 96411133

    /**
     * Returns an UpcomingEpisodeState array of length count with every slot null.
     */
    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<UpcomingEpisodeState>(count)

    /**
     * Compares all fourteen fields with Kotlin ==, which is null-safe for the string fields and
     * uses TextBadge's own equals for the badge.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as UpcomingEpisodeState
        obj2 as UpcomingEpisodeState
        return obj1.completedText == obj2.completedText &&
            obj1.enabled == obj2.enabled &&
            obj1.id == obj2.id &&
            obj1.locked == obj2.locked &&
            obj1.posterUrl == obj2.posterUrl &&
            obj1.progress == obj2.progress &&
            obj1.seasonPosition == obj2.seasonPosition &&
            obj1.subtitle == obj2.subtitle &&
            obj1.textBadge == obj2.textBadge &&
            obj1.thumbUrl == obj2.thumbUrl &&
            obj1.title == obj2.title &&
            obj1.upcomingSubtitle == obj2.upcomingSubtitle &&
            obj1.upcomingTitle == obj2.upcomingTitle &&
            obj1.viewType == obj2.viewType
    }

    /**
     * Folds the fields in declaration order into the 31-multiplier polynomial starting from 1, as
     * java.util.Arrays.hashCode does. Ints are added unchanged, a null string or badge adds 0
     * through Objects.hashCode, and booleans add 1231 for true and 1237 for false, the values
     * Boolean.hashCode uses. Because equals compares the same fourteen fields, equal objects get
     * equal hashes.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as UpcomingEpisodeState
        return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 + Objects.hashCode(obj.completedText)) + (if (obj.enabled) 1231 else 1237)) + obj.id) + (if (obj.locked) 1231 else 1237)) + Objects.hashCode(obj.posterUrl)) + obj.progress) + obj.seasonPosition) + Objects.hashCode(obj.subtitle)) + Objects.hashCode(obj.textBadge)) + Objects.hashCode(obj.thumbUrl)) + Objects.hashCode(obj.title)) + Objects.hashCode(obj.upcomingSubtitle)) + Objects.hashCode(obj.upcomingTitle)) + obj.viewType
    }

    /**
     * A null textBadge prints as "null" via Objects.toString, the same text StringBuilder appends
     * for a null string field.
     */
    override fun toString(obj: UpcomingEpisodeState): String =
        StringBuilder("{ _class_=ru.valvonex.models.screen.state.UpcomingEpisodeState, completedText=")
            .append(obj.completedText).append(", enabled=")
            .append(obj.enabled).append(", id=")
            .append(obj.id).append(", locked=")
            .append(obj.locked).append(", posterUrl=")
            .append(obj.posterUrl).append(", progress=")
            .append(obj.progress).append(", seasonPosition=")
            .append(obj.seasonPosition).append(", subtitle=")
            .append(obj.subtitle).append(", textBadge=")
            .append(Objects.toString(obj.textBadge)).append(", thumbUrl=")
            .append(obj.thumbUrl).append(", title=")
            .append(obj.title).append(", upcomingSubtitle=")
            .append(obj.upcomingSubtitle).append(", upcomingTitle=")
            .append(obj.upcomingTitle).append(", viewType=")
            .append(obj.viewType).append(" }")
            .toString()

    /**
     * Returns null here, whereas some mappers return a comma-separated list of field names.
     */
    override fun getFieldsParameter(): String? = null

    /**
     * Parcel values carry no names, so each one is identified only by its position. Adding,
     * removing or reordering a field here needs the same change in read(obj, parcel), or every
     * later value is read into the wrong field.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as UpcomingEpisodeState
        parcel.writeString(obj.completedText)
        Serializer.writeBoolean(parcel, obj.enabled)
        parcel.writeInt(obj.id)
        Serializer.writeBoolean(parcel, obj.locked)
        parcel.writeString(obj.posterUrl)
        parcel.writeInt(obj.progress)
        parcel.writeInt(obj.seasonPosition)
        parcel.writeString(obj.subtitle)
        Serializer.write(parcel, obj.textBadge, TextBadge::class.java)
        parcel.writeString(obj.thumbUrl)
        parcel.writeString(obj.title)
        parcel.writeString(obj.upcomingSubtitle)
        parcel.writeString(obj.upcomingTitle)
        parcel.writeInt(obj.viewType)
    }

    /**
     * Handles one JSON field per call: it returns true after setting a recognised field and false
     * for any other name, leaving obj unchanged. Strings are interned, so equal values share one
     * instance, and a null from getValueAsString stays null through the safe call.
     */
    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as UpcomingEpisodeState
        when (fieldName) {
            "completedText" -> obj.completedText = json.getValueAsString()?.intern()
            "enabled" -> obj.enabled = JacksonJsoner.tryParseBoolean(json)
            "id" -> obj.id = JacksonJsoner.tryParseInteger(json)
            "locked" -> obj.locked = JacksonJsoner.tryParseBoolean(json)
            "posterUrl" -> obj.posterUrl = json.getValueAsString()?.intern()
            "progress" -> obj.progress = JacksonJsoner.tryParseInteger(json)
            "seasonPosition" -> obj.seasonPosition = JacksonJsoner.tryParseInteger(json)
            "subtitle" -> obj.subtitle = json.getValueAsString()?.intern()
            "textBadge" -> obj.textBadge = JacksonJsoner.readObject(json, source, TextBadge::class.java)
            "thumbUrl" -> obj.thumbUrl = json.getValueAsString()?.intern()
            "title" -> obj.title = json.getValueAsString()?.intern()
            "upcomingSubtitle" -> obj.upcomingSubtitle = json.getValueAsString()?.intern()
            "upcomingTitle" -> obj.upcomingTitle = json.getValueAsString()?.intern()
            "viewType" -> obj.viewType = JacksonJsoner.tryParseInteger(json)
            else -> return false
        }
        return true
    }

    /**
     * Reads with the same order and types as write: string, boolean, int, boolean, string, int,
     * int, string, badge, then four strings and a final int.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as UpcomingEpisodeState
        obj.completedText = parcel.readString()?.intern()
        obj.enabled = Serializer.readBoolean(parcel)
        obj.id = parcel.readInt()
        obj.locked = Serializer.readBoolean(parcel)
        obj.posterUrl = parcel.readString()?.intern()
        obj.progress = parcel.readInt()
        obj.seasonPosition = parcel.readInt()
        obj.subtitle = parcel.readString()?.intern()
        obj.textBadge = Serializer.read(parcel, TextBadge::class.java)
        obj.thumbUrl = parcel.readString()?.intern()
        obj.title = parcel.readString()?.intern()
        obj.upcomingSubtitle = parcel.readString()?.intern()
        obj.upcomingTitle = parcel.readString()?.intern()
        obj.viewType = parcel.readInt()
    }
}
