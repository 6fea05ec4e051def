/*
 * Maps HtmlTextState's three string fields, description, htmlImageBaseUrl and title, between a
 * Parcel, JSON and in-memory copies. Parcel read and write share an alphabetical field order,
 * which is what lets read recover what write produced. equals, hashCode and clone each cover the
 * same three fields, so clones compare equal and hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.HtmlTextState

class HtmlTextStateObjectMap : ObjectMap<HtmlTextState> {
    /**
     * Strings must be consumed in the same order write emits them; a swap would silently put one
     * field's value into another.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as HtmlTextState
        obj.description = parcel.readString()
        obj.htmlImageBaseUrl = parcel.readString()
        obj.title = parcel.readString()
    }

    /**
     * Matched keys set the field from valueAsString and return true; unmatched keys return false
     * so the caller can process or skip them.
     */
    override fun read(key: String, `object`: Any, jp: JsonParser, jn: JsonNode): Boolean {
        val obj = `object` as HtmlTextState
        when (key) {
            "description" -> obj.description = jp.valueAsString
            "htmlImageBaseUrl" -> obj.htmlImageBaseUrl = jp.valueAsString
            "title" -> obj.title = jp.valueAsString
            else -> return false
        }
        return true
    }

    override fun equals(copy: BaseValue, origin: Any?): Boolean {
        val obj = copy as HtmlTextState
        val other = origin as HtmlTextState
        return obj.description == other.description && obj.htmlImageBaseUrl == other.htmlImageBaseUrl && obj.title == other.title
    }

    /**
     * Null fields hash to 0, so an all-null state gives 31 * 31 * 31 = 29791.
     */
    override fun hashCode(value: BaseValue): Int {
        val obj = value as HtmlTextState
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(obj.description)
        result = 31 * result + java.util.Objects.hashCode(obj.htmlImageBaseUrl)
        result = 31 * result + java.util.Objects.hashCode(obj.title)
        return result
    }

    /**
     * String references are assigned to the new instance directly.
     */
    override fun clone(`object`: Any): Any {
        val obj = `object` as HtmlTextState
        val result = HtmlTextState()
        result.description = obj.description
        result.htmlImageBaseUrl = obj.htmlImageBaseUrl
        result.title = obj.title
        return result
    }

    override fun create(): Any {
        return HtmlTextState()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as HtmlTextState
        parcel.writeString(obj.description)
        parcel.writeString(obj.htmlImageBaseUrl)
        parcel.writeString(obj.title)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<HtmlTextState>(size)
    }

    override fun getCurrentVersion(): Int {
        return -1764861954
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
