/*
 * Maps InfinityContextMenuInitData to and from a Parcel and JSON, and gives equality, hashing and
 * copying over its eleven fields. The Parcel write and read share one fixed order. The JSON read
 * matches camelCase keys identical to the property names, and its branch order has no effect.
 * getFieldsParameter returns null rather than a list of names.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.InfinityContextMenuInitData

@StabilityInferred(parameters = 0)
class InfinityContextMenuInitDataObjectMap : ObjectMap<InfinityContextMenuInitData> {
    override fun create(): InfinityContextMenuInitData? {
        return InfinityContextMenuInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityContextMenuInitData>(size)
    }

    /**
     * The sequence runs alphabetically by property name, from caption to uiType. read repeats it,
     * so a new field must go in at the same position in both methods.
     */
    override fun write(`object`: Any, to: Parcel) {
        val data = `object` as InfinityContextMenuInitData
        to.writeString(data.caption)
        to.writeBoolean(data.hideNavigation)
        to.writeBoolean(data.isPopup)
        to.writeString(data.metaText)
        to.writeInt(data.objectId)
        to.writeString(data.posterUrl)
        to.writeFloat(data.rating)
        to.writeInt(data.rowPos)
        to.writeString(data.shareLink)
        to.writeString(data.uiId)
        to.writeString(data.uiType)
    }

    /**
     * The two booleans come straight after caption. Reading them in a different order than they
     * were written would swap hideNavigation and isPopup without any error.
     */
    override fun read(`object`: Any, from: Parcel) {
        val data = `object` as InfinityContextMenuInitData
        data.caption = from.readString()
        data.hideNavigation = from.readBoolean()
        data.isPopup = from.readBoolean()
        data.metaText = from.readString()
        data.objectId = from.readInt()
        data.posterUrl = from.readString()
        data.rating = from.readFloat()
        data.rowPos = from.readInt()
        data.shareLink = from.readString()
        data.uiId = from.readString()
        data.uiType = from.readString()
    }

    /**
     * The branches follow a different order from the Parcel layout, which is harmless because each
     * key is matched on its own. An unknown key returns false, and that includes a snake_case form
     * such as "share_link".
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val data = `object` as InfinityContextMenuInitData
        var tokenResult = true
        when (fieldName) {
            "shareLink" -> data.shareLink = parser.valueAsString
            "rating" -> data.rating = JacksonJsoner.tryParseFloat(parser)
            "rowPos" -> data.rowPos = JacksonJsoner.tryParseInteger(parser)
            "uiType" -> data.uiType = parser.valueAsString
            "metaText" -> data.metaText = parser.valueAsString
            "uiId" -> data.uiId = parser.valueAsString
            "objectId" -> data.objectId = JacksonJsoner.tryParseInteger(parser)
            "caption" -> data.caption = parser.valueAsString
            "hideNavigation" -> data.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "posterUrl" -> data.posterUrl = parser.valueAsString
            "isPopup" -> data.isPopup = JacksonJsoner.tryParseBoolean(parser)
            else -> tokenResult = false
        }
        return tokenResult
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val one = value as InfinityContextMenuInitData
        val another = other as InfinityContextMenuInitData
        // The two flags are compared with ==. Every other field uses Objects.equals, so a null
        // caption on both sides counts as equal.
        return Objects.equals(one.caption, another.caption) && one.hideNavigation == another.hideNavigation && one.isPopup == another.isPopup && Objects.equals(one.metaText, another.metaText) && Objects.equals(one.objectId, another.objectId) && Objects.equals(one.posterUrl, another.posterUrl) && Objects.equals(one.rating, another.rating) && Objects.equals(one.rowPos, another.rowPos) && Objects.equals(one.shareLink, another.shareLink) && Objects.equals(one.uiId, another.uiId) && Objects.equals(one.uiType, another.uiType)
    }

    override fun hashCode(value: BaseValue): Int {
        val data = value as InfinityContextMenuInitData
        var hash = 1
        hash = hash * 31 + Objects.hashCode(data.caption)
        // A true hideNavigation and a false isPopup add 1231 and then 1237. Because the position
        // sets the weight, swapping the two flags changes the hash.
        hash = hash * 31 + (if (data.hideNavigation) 1231 else 1237)
        hash = hash * 31 + (if (data.isPopup) 1231 else 1237)
        hash = hash * 31 + Objects.hashCode(data.metaText)
        hash = hash * 31 + Objects.hashCode(data.objectId)
        hash = hash * 31 + Objects.hashCode(data.posterUrl)
        hash = hash * 31 + Objects.hashCode(data.rating)
        hash = hash * 31 + Objects.hashCode(data.rowPos)
        hash = hash * 31 + Objects.hashCode(data.shareLink)
        hash = hash * 31 + Objects.hashCode(data.uiId)
        hash = hash * 31 + Objects.hashCode(data.uiType)
        return hash
    }

    override fun clone(`object`: Any): Any {
        val source = `object` as InfinityContextMenuInitData
        val result = InfinityContextMenuInitData()
        result.caption = source.caption
        result.hideNavigation = source.hideNavigation
        result.isPopup = source.isPopup
        result.metaText = source.metaText
        // objectId, rating and rowPos go through Copier.cloneObject with their boxed classes. The
        // strings and booleans are assigned directly.
        result.objectId = Copier.cloneObject(Int::class.javaObjectType, source.objectId)
        result.posterUrl = source.posterUrl
        result.rating = Copier.cloneObject(Float::class.javaObjectType, source.rating)
        result.rowPos = Copier.cloneObject(Int::class.javaObjectType, source.rowPos)
        result.shareLink = source.shareLink
        result.uiId = source.uiId
        result.uiType = source.uiType
        return result
    }

    /**
     * A fixed constant, not derived from the eleven fields.
     */
    override fun getCurrentVersion(): Int {
        return -658839285
    }

    /**
     * Returns null, so this type offers no list of field names.
     */
    override fun getFieldsParameter(): String? {
        return null
    }
}
