/*
 * Converts BroadcastPromoItemState between a Parcel stream, per-field JSON parsing and in-memory
 * copies, and gives it value equality, hashing and a text form. write and read(obj, ins) handle
 * the nine fields in one fixed order, so the stream depends on that order rather than on names.
 * Two fields, status and textBadge, are nested objects handled through Serializer,
 * JacksonJsoner.readObject and Copier with their class tokens. equals and hashCode use the same
 * nine fields, which keeps them consistent.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.BroadcastPromoItemState

class BroadcastPromoItemStateObjectMap: ObjectMap<BroadcastPromoItemState> {
    override fun write(obj: Any, out: Parcel) {
        obj as BroadcastPromoItemState
        out.writeInt(obj.id)
        Serializer.writeBoolean(out, obj.isTablet)
        // PosterFooter and TextBadge are written with their class token, and read(obj, ins) reads
        // them back at the same positions with the same class.
        Serializer.write(out, obj.status, PosterFooter::class.java)
        out.writeString(obj.subtitle)
        out.writeString(obj.teamsLogoUrl)
        Serializer.write(out, obj.textBadge, TextBadge::class.java)
        out.writeString(obj.title)
        out.writeString(obj.tournamentLogoUrl)
        out.writeInt(obj.viewType)
    }

    /**
     * Returns null here instead of a comma-joined list of JSON field names.
     */
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion() = -535234174

    /**
     * Dispatches on the JSON key: each of the nine names sets one field and returns true, and any
     * other key returns false with obj left as it was.
     */
    override fun read(fieldName: String, obj: Any, jp: JsonParser, parentNode: JsonNode?): Boolean {
        obj as BroadcastPromoItemState
        when (fieldName) {
            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(jp)
            }
            "isTablet" -> {
                obj.isTablet = JacksonJsoner.tryParseBoolean(jp)
            }
            "status" -> {
                // parentNode is passed along only for nested objects; scalar fields are read
                // straight from the parser's current token.
                obj.status = JacksonJsoner.readObject(jp, parentNode, PosterFooter::class.java)
            }
            "subtitle" -> {
                obj.subtitle = jp.valueAsString?.intern()
            }
            "teamsLogoUrl" -> {
                obj.teamsLogoUrl = jp.valueAsString?.intern()
            }
            "textBadge" -> {
                obj.textBadge = JacksonJsoner.readObject(jp, parentNode, TextBadge::class.java)
            }
            "title" -> {
                obj.title = jp.valueAsString?.intern()
            }
            "tournamentLogoUrl" -> {
                obj.tournamentLogoUrl = jp.valueAsString?.intern()
            }
            "viewType" -> {
                obj.viewType = JacksonJsoner.tryParseInteger(jp)
            }
            else -> return false
        }

        return true
    }

    override fun create() = BroadcastPromoItemState()

    /**
     * Reads mirror write one to one: Int, boolean, object, two strings, object, two strings, then
     * Int; changing one side alone breaks every value after the change.
     */
    override fun read(obj: Any, ins: Parcel) {
        obj as BroadcastPromoItemState
        obj.id = ins.readInt()
        obj.isTablet = Serializer.readBoolean(ins)
        obj.status = Serializer.read(ins, PosterFooter::class.java)
        obj.subtitle = ins.readString()?.intern()
        obj.teamsLogoUrl = ins.readString()?.intern()
        obj.textBadge = Serializer.read(ins, TextBadge::class.java)
        obj.title = ins.readString()?.intern()
        obj.tournamentLogoUrl = ins.readString()?.intern()
        obj.viewType = ins.readInt()
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BroadcastPromoItemState>(size)

    override fun clone(`object`: Any): Any {
        `object` as BroadcastPromoItemState
        return create().also {
        it.id = `object`.id
        it.isTablet = `object`.isTablet
        // Nested objects are copied through Copier with their class, while strings, ints and the
        // boolean are assigned directly since they cannot be changed in place.
        it.status = Copier.cloneObject(`object`.status, PosterFooter::class.java)
        it.subtitle = `object`.subtitle
        it.teamsLogoUrl = `object`.teamsLogoUrl
        it.textBadge = Copier.cloneObject(`object`.textBadge, TextBadge::class.java)
        it.title = `object`.title
        it.tournamentLogoUrl = `object`.tournamentLogoUrl
        it.viewType = `object`.viewType
    }
    }

    override fun equals(first: BaseValue, second: Any): Boolean {
        first as BroadcastPromoItemState
        second as BroadcastPromoItemState
        // Nested objects are compared with their own equals via ==, which also treats two nulls as
        // equal.
        return first.id == second.id &&
            first.isTablet == second.isTablet &&
            first.status == second.status &&
            first.subtitle == second.subtitle &&
            first.teamsLogoUrl == second.teamsLogoUrl &&
            first.textBadge == second.textBadge &&
            first.title == second.title &&
            first.tournamentLogoUrl == second.tournamentLogoUrl &&
            first.viewType == second.viewType
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as BroadcastPromoItemState
        var result = 1
        // Ints are added in directly and the boolean uses 1231 or 1237 as Boolean.hashCode does;
        // nullable fields go through Objects.hashCode, which gives 0 for null.
        result = result * 31 + `object`.id
        result = result * 31 + (if (`object`.isTablet) 1231 else 1237)
        result = result * 31 + Objects.hashCode(`object`.status)
        result = result * 31 + Objects.hashCode(`object`.subtitle)
        result = result * 31 + Objects.hashCode(`object`.teamsLogoUrl)
        result = result * 31 + Objects.hashCode(`object`.textBadge)
        result = result * 31 + Objects.hashCode(`object`.title)
        result = result * 31 + Objects.hashCode(`object`.tournamentLogoUrl)
        result = result * 31 + `object`.viewType
        return result
    }

    /**
     * Nested objects appear through their own toString output.
     */
    override fun toString(`object`: BroadcastPromoItemState) = "{" +
            " _class_=ru.valvonex.models.screen.state.BroadcastPromoItemState" +
            ", id=" + `object`.id +
            ", isTablet=" + `object`.isTablet +
            ", status=" + `object`.status +
            ", subtitle=" + `object`.subtitle +
            ", teamsLogoUrl=" + `object`.teamsLogoUrl +
            ", textBadge=" + `object`.textBadge +
            ", title=" + `object`.title +
            ", tournamentLogoUrl=" + `object`.tournamentLogoUrl +
            ", viewType=" + `object`.viewType +
            " }"
}
