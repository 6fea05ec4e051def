/*
 * Maps HtmlTextInitData between a binary Parcel, JSON fields and in-memory copies. Parcel write
 * and read walk the seven fields in one shared alphabetical order, which is what lets read decode
 * what write produced. The JSON reader sets one field per key, while equals, hashCode and clone
 * cover the same seven fields, so clones compare equal and equal objects hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.HtmlTextInitData

class HtmlTextInitDataObjectMap : ObjectMap<HtmlTextInitData> {
    /**
     * Fills an existing instance, such as one from create, by reading fields in exactly the order
     * write emits them; reordering or adding a field on one side only would shift every later
     * value.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as HtmlTextInitData
        obj.description = parcel.readString()
        // ensures Serializer is initialized
        Serializer.VERSION_MIGRATION_MAP
        obj.hideNavigation = parcel.readBoolean()
        obj.htmlImageBaseUrl = parcel.readString()
        obj.htmlLink = parcel.readString()
        obj.isPopup = parcel.readBoolean()
        obj.screenTitle = parcel.readString()
        obj.title = parcel.readString()
    }

    /**
     * Sets the single field named by key from the parser's current value and returns true; any
     * other key returns false so the caller can handle or skip it.
     */
    override fun read(key: String, `object`: Any, jp: JsonParser, jn: JsonNode): Boolean {
        val obj = `object` as HtmlTextInitData
        when (key) {
            "description" -> obj.description = jp.valueAsString
            "htmlLink" -> obj.htmlLink = jp.valueAsString
            "screenTitle" -> obj.screenTitle = jp.valueAsString
            "title" -> obj.title = jp.valueAsString
            "hideNavigation" -> obj.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            "htmlImageBaseUrl" -> obj.htmlImageBaseUrl = jp.valueAsString
            "isPopup" -> obj.isPopup = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }
        return true
    }

    override fun equals(copy: BaseValue, origin: Any?): Boolean {
        val obj = copy as HtmlTextInitData
        val other = origin as HtmlTextInitData
        return obj.description == other.description && obj.hideNavigation == other.hideNavigation && obj.htmlImageBaseUrl == other.htmlImageBaseUrl && obj.htmlLink == other.htmlLink && obj.isPopup == other.isPopup && obj.screenTitle == other.screenTitle && obj.title == other.title
    }

    /**
     * Fields are combined in the same order as equals, with a multiplier of 31. Booleans add 1231
     * or 1237, as java.lang.Boolean.hashCode does. For example, a null description and a false
     * hideNavigation give 31 and then 961 + 1237 = 2198, and later steps may wrap on Int overflow.
     */
    override fun hashCode(value: BaseValue): Int {
        val obj = value as HtmlTextInitData
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(obj.description)
        result = 31 * result + if (obj.hideNavigation) 1231 else 1237
        result = 31 * result + java.util.Objects.hashCode(obj.htmlImageBaseUrl)
        result = 31 * result + java.util.Objects.hashCode(obj.htmlLink)
        result = 31 * result + if (obj.isPopup) 1231 else 1237
        result = 31 * result + java.util.Objects.hashCode(obj.screenTitle)
        result = 31 * result + java.util.Objects.hashCode(obj.title)
        return result
    }

    override fun clone(`object`: Any): Any {
        val obj = `object` as HtmlTextInitData
        val result = HtmlTextInitData()
        result.description = obj.description
        result.hideNavigation = obj.hideNavigation
        result.htmlImageBaseUrl = obj.htmlImageBaseUrl
        result.htmlLink = obj.htmlLink
        result.isPopup = obj.isPopup
        result.screenTitle = obj.screenTitle
        result.title = obj.title
        return result
    }

    override fun create(): Any {
        return HtmlTextInitData()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as HtmlTextInitData
        parcel.writeString(obj.description)
        // ensures Serializer is initialized
        Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeString(obj.htmlImageBaseUrl)
        parcel.writeString(obj.htmlLink)
        parcel.writeBoolean(obj.isPopup)
        parcel.writeString(obj.screenTitle)
        parcel.writeString(obj.title)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<HtmlTextInitData>(size)
    }

    override fun getCurrentVersion(): Int {
        return -180521828
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
