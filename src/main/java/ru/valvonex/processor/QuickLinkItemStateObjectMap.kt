/*
 * Maps QuickLinkItemState objects between JSON, a nameless Parcel stream and copies, with equality
 * and hashing over eight properties: four strings, two booleans and two ints. Parcel read and
 * write must keep one shared order (caption, hasDivider, icon, id, isFunctional, picture,
 * recomposeKey, viewType), because each value is recovered only by its position. JSON keys match
 * the property names exactly, and ints and booleans are parsed through JacksonJsoner helpers.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.QuickLinkItemState

class QuickLinkItemStateObjectMap : ObjectMap<QuickLinkItemState> {

    /**
     * Mirrors write field by field with the same types. If the kind or order of any read differed
     * from write, values would land in the wrong properties.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as QuickLinkItemState
        value.caption = parcel.readString()
        value.hasDivider = parcel.readBoolean()
        value.icon = parcel.readString()
        value.id = parcel.readInt()
        value.isFunctional = parcel.readBoolean()
        value.picture = parcel.readString()
        value.recomposeKey = parcel.readString()
        value.viewType = parcel.readInt()
    }

    override fun create(): QuickLinkItemState = QuickLinkItemState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<QuickLinkItemState>(size)

    override fun write(value: Any, parcel: Parcel) {
        value as QuickLinkItemState
        parcel.writeString(value.caption)
        parcel.writeBoolean(value.hasDivider)
        parcel.writeString(value.icon)
        parcel.writeInt(value.id)
        parcel.writeBoolean(value.isFunctional)
        parcel.writeString(value.picture)
        parcel.writeString(value.recomposeKey)
        parcel.writeInt(value.viewType)
    }

    /**
     * Ints enter the hash as their own value and booleans as 1231 or 1237. For example, with an
     * accumulated h before id and id = 7, that step yields 31 * h + 7.
     */
    override fun hashCode(value: BaseValue): Int {
        value as QuickLinkItemState
        var result = 31 + value.caption.hashCode()
        result = 31 * result + if (value.hasDivider) 1231 else 1237
        result = 31 * result + value.icon.hashCode()
        result = 31 * result + value.id
        result = 31 * result + if (value.isFunctional) 1231 else 1237
        result = 31 * result + value.picture.hashCode()
        result = 31 * result + value.recomposeKey.hashCode()
        return 31 * result + value.viewType
    }

    override fun getCurrentVersion(): Int = 334684632

    override fun clone(other: Any): QuickLinkItemState {
        other as QuickLinkItemState
        return QuickLinkItemState().apply {
        caption = other.caption
        hasDivider = other.hasDivider
        icon = other.icon
        id = other.id
        isFunctional = other.isFunctional
        picture = other.picture
        recomposeKey = other.recomposeKey
        viewType = other.viewType
    }
    }

    /**
     * Compares each property with ==, which in Kotlin means content equality for the strings and
     * tolerates nulls on either side.
     */
    override fun equals(value: BaseValue, other: Any?): Boolean {
        value as QuickLinkItemState
        return value.caption == (other as QuickLinkItemState).caption && value.hasDivider == other.hasDivider && value.icon == other.icon && value.id == other.id && value.isFunctional == other.isFunctional && value.picture == other.picture && value.recomposeKey == other.recomposeKey && value.viewType == other.viewType
    }

    /**
     * Returns null, so no JSON field list is supplied for this type.
     */
    override fun getFieldsParameter(): String? = null

    /**
     * Each recognised key overwrites only its own property, so a JSON object that lacks some keys
     * leaves those properties as they were. Unrecognised keys return false.
     */
    override fun read(key: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        value as QuickLinkItemState
        when (key) {
            "hasDivider" -> value.hasDivider = JacksonJsoner.tryParseBoolean(jp)
            "picture" -> value.picture = jp.valueAsString
            "id" -> value.id = JacksonJsoner.tryParseInteger(jp)
            "icon" -> value.icon = jp.valueAsString
            "recomposeKey" -> value.recomposeKey = jp.valueAsString
            "caption" -> value.caption = jp.valueAsString
            "viewType" -> value.viewType = JacksonJsoner.tryParseInteger(jp)
            "isFunctional" -> value.isFunctional = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }
        return true
    }
}
