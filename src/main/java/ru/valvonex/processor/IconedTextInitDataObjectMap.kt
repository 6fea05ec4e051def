/*
 * Maps IconedTextInitData between a Parcel, JSON and in-memory copies: two strings, extra and
 * title, and three Int fields, extraRes, iconRes and titleRes. Parcel read and write alternate
 * string and int calls in one alphabetical order. The JSON reader parses the Int fields with
 * tryParseInteger and the strings with valueAsString, and equals, hashCode and clone cover all
 * five fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.uikit.IconedTextInitData

class IconedTextInitDataObjectMap : ObjectMap<IconedTextInitData> {
    /**
     * This string/int sequence must mirror write exactly, since reading an int where a string was
     * written would misread the rest of the parcel.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as IconedTextInitData
        obj.extra = parcel.readString()
        obj.extraRes = parcel.readInt()
        obj.iconRes = parcel.readInt()
        obj.title = parcel.readString()
        obj.titleRes = parcel.readInt()
    }

    /**
     * Keys are matched regardless of parcel order; an unknown key returns false and leaves the
     * object unchanged.
     */
    override fun read(key: String, `object`: Any, jp: JsonParser, jn: JsonNode): Boolean {
        val obj = `object` as IconedTextInitData
        when (key) {
            "titleRes" -> obj.titleRes = JacksonJsoner.tryParseInteger(jp)
            "extraRes" -> obj.extraRes = JacksonJsoner.tryParseInteger(jp)
            "extra" -> obj.extra = jp.valueAsString
            "title" -> obj.title = jp.valueAsString
            "iconRes" -> obj.iconRes = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }
        return true
    }

    override fun equals(copy: BaseValue, origin: Any?): Boolean {
        val obj = copy as IconedTextInitData
        val other = origin as IconedTextInitData
        return obj.extra == other.extra && obj.extraRes == other.extraRes && obj.iconRes == other.iconRes && obj.title == other.title && obj.titleRes == other.titleRes
    }

    /**
     * Int fields are added as they are rather than through Objects.hashCode. With null strings and
     * zero ints every step adds 0, so the result is 31^5 = 28629151.
     */
    override fun hashCode(value: BaseValue): Int {
        val obj = value as IconedTextInitData
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(obj.extra)
        result = 31 * result + obj.extraRes
        result = 31 * result + obj.iconRes
        result = 31 * result + java.util.Objects.hashCode(obj.title)
        result = 31 * result + obj.titleRes
        return result
    }

    /**
     * Ints and string references are assigned to the new instance directly.
     */
    override fun clone(`object`: Any): Any {
        val obj = `object` as IconedTextInitData
        val result = IconedTextInitData()
        result.extra = obj.extra
        result.extraRes = obj.extraRes
        result.iconRes = obj.iconRes
        result.title = obj.title
        result.titleRes = obj.titleRes
        return result
    }

    override fun create(): Any {
        return IconedTextInitData()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as IconedTextInitData
        parcel.writeString(obj.extra)
        parcel.writeInt(obj.extraRes)
        parcel.writeInt(obj.iconRes)
        parcel.writeString(obj.title)
        parcel.writeInt(obj.titleRes)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<IconedTextInitData>(size)
    }

    override fun getCurrentVersion(): Int {
        return 377901814
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
