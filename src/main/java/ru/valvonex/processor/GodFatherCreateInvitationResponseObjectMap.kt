/*
 * Maps GodFatherCreateInvitationResponse, with four string fields (link, subtitle, text and
 * title), to and from JSON and a Parcel, and copies and compares it. read(name, ...) sets one
 * field per matching JSON name. The write and read(obj, parcel) methods handle the strings in the
 * same order. The clone, equals and hashCode methods cover all four fields, so any new field needs
 * an entry in each method.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.godfather.GodFatherCreateInvitationResponse

class GodFatherCreateInvitationResponseObjectMap : ObjectMap<GodFatherCreateInvitationResponse> {
    override fun create(): GodFatherCreateInvitationResponse {
        return GodFatherCreateInvitationResponse()
    }

    /**
     * Returns true only for the four known names. getValueAsString yields null for JSON null, an
     * object or an array, and yields the text of a number or boolean.
     */
    override fun read(
        name: String, obj: Any,
        parser: JsonParser, node: JsonNode): Boolean {
        obj as GodFatherCreateInvitationResponse
        when (name) {
            "subtitle" -> {
                obj.subtitle = parser.valueAsString
                return true
            }
            "link" -> {
                obj.link = parser.valueAsString
                return true
            }
            "text" -> {
                obj.text = parser.valueAsString
                return true
            }
            "title" -> {
                obj.title = parser.valueAsString
                return true
            }
            else -> return false
        }
    }

    /**
     * The order is link, subtitle, text, title. read(obj, parcel) below takes them back in exactly
     * this sequence, so both methods must change together.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as GodFatherCreateInvitationResponse
        parcel.writeString(obj.link)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.text)
        parcel.writeString(obj.title)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as GodFatherCreateInvitationResponse
        obj.link = parcel.readString()
        obj.subtitle = parcel.readString()
        obj.text = parcel.readString()
        obj.title = parcel.readString()
    }

    override fun getCurrentVersion(): Int {
        return 1473595660
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Sharing the immutable strings makes this copy independent of obj.
     */
    override fun clone(obj: Any): Any {
        obj as GodFatherCreateInvitationResponse
        val clone = GodFatherCreateInvitationResponse()
        clone.link = obj.link
        clone.subtitle = obj.subtitle
        clone.text = obj.text
        clone.title = obj.title
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GodFatherCreateInvitationResponse>(size)
    }

    /**
     * obj2 is cast without a check and must be the same model type. Two null fields count as
     * equal.
     */
    override fun equals(obj1: BaseValue, obj2: Any?): Boolean {
        obj1 as GodFatherCreateInvitationResponse
        val other = obj2 as GodFatherCreateInvitationResponse
        return ((Objects.equals(obj1.link, other.link))
                && (Objects.equals(obj1.subtitle, other.subtitle))
                && (Objects.equals(obj1.text, other.text))
                && (Objects.equals(obj1.title, other.title)))
    }

    /**
     * With all four fields null, the result is 31^4 = 923521. A non-null link contributes its
     * String hash times 31^3.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as GodFatherCreateInvitationResponse
        var result = 1
        result = 31 * result + Objects.hashCode(obj.link)
        result = 31 * result + Objects.hashCode(obj.subtitle)
        result = 31 * result + Objects.hashCode(obj.text)
        result = 31 * result + Objects.hashCode(obj.title)
        return result
    }
}
