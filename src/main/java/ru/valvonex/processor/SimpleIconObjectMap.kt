/*
 * Copies, compares, hashes and serializes SimpleIcon, which holds four nullable strings: color,
 * icon, title and type. The Parcel form is those four strings in a fixed order, shared by write()
 * and the Parcel read(). The JSON read() accepts the same four names, matched one at a time.
 * equals and hashCode cover all four fields, so equal icons hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SimpleIcon

class SimpleIconObjectMap : ObjectMap<SimpleIcon?> {
    override fun getCurrentVersion(): Int = 1473595660

    /**
     * A comma-separated list of the four JSON names, in alphabetical order, matching the names the
     * JSON read() accepts.
     */
    override fun getFieldsParameter(): String = "color,icon,title,type"

    /**
     * Strings are assigned by reference into a new instance. Since Kotlin strings are immutable,
     * the copy and o cannot affect each other through these fields.
     */
    override fun clone(o: Any): Any {
        val obj = o as SimpleIcon
        val copy = SimpleIcon()
        copy.color = obj.color
        copy.icon = obj.icon
        copy.title = obj.title
        copy.type = obj.type
        return copy
    }

    override fun create(): SimpleIcon = SimpleIcon()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<SimpleIcon>(i)

    override fun equals(value: BaseValue, o: Any): Boolean {
        val thatValue = value as SimpleIcon
        val that = o as SimpleIcon
        return thatValue.color == that.color
                && thatValue.icon == that.icon
                && thatValue.title == that.title
                && thatValue.type == that.type
    }

    override fun hashCode(value: BaseValue): Int {
        val value = value as SimpleIcon
        // A null string adds 0 at its step. Example: all four fields null gives 31*31*31*31 =
        // 923521.
        val result = 31 + if (value.color == null) 0 else value.color.hashCode()
        val result2 =
            (31 * result + (if (value.icon == null) 0 else value.icon.hashCode())) * 31 + (if (value.title == null) 0 else value.title.hashCode())
        return 31 * result2 + if (value.type == null) 0 else value.type.hashCode()
    }

    /**
     * The order is color, icon, title, type, the same as write(). Changing one side alone would
     * swap field values.
     */
    override fun read(o: Any, `in`: Parcel) {
        val o = o as SimpleIcon
        o.color = `in`.readString()
        o.icon = `in`.readString()
        o.title = `in`.readString()
        o.type = `in`.readString()
    }

    /**
     * JSON names may arrive in any order, because each call handles one name. getValueAsString
     * yields null for a JSON null. A null or unknown name returns false.
     */
    override fun read(name: String?, o: Any, `in`: JsonParser, tree: JsonNode?): Boolean {
        val o = o as SimpleIcon
        when (name) {
            "icon" -> {
                o.icon = `in`.getValueAsString()
                return true
            }

            "type" -> {
                o.type = `in`.getValueAsString()
                return true
            }

            "color" -> {
                o.color = `in`.getValueAsString()
                return true
            }

            "title" -> {
                o.title = `in`.getValueAsString()
                return true
            }
        }
        return false
    }

    /**
     * This order fixes the Parcel layout that read() expects.
     */
    override fun write(o: Any, out: Parcel) {
        val o = o as SimpleIcon
        out.writeString(o.color)
        out.writeString(o.icon)
        out.writeString(o.title)
        out.writeString(o.type)
    }
}
