/*
 * Copies, compares, hashes, prints and converts NotificationItemState objects under the ObjectMap
 * contract, for both a JSON stream and a binary Parcel. JSON input arrives one key per call to
 * read(name, ...), which sets the matching field. The Parcel pair write and read(Object, Parcel)
 * must visit the seven fields in the same order, because the stream stores values without names.
 * equals and hashCode cover the same seven fields, so equal objects hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.NotificationItemState

class NotificationItemStateObjectMap : ObjectMap<NotificationItemState> {
    /**
     * Builds a fresh instance through create, then assigns every field, so the copy refers to the
     * same String instances as origin.
     */
    override fun clone(origin: Any): NotificationItemState {
        origin as NotificationItemState
        val result = create()
        result.date = origin.date
        result.imageUrl = origin.imageUrl
        result.isClickable = origin.isClickable
        result.isRead = origin.isRead
        result.text = origin.text
        result.title = origin.title
        result.uniqueId = origin.uniqueId
        return result
    }

    override fun create(): NotificationItemState {
        return NotificationItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<NotificationItemState>(size)
    }

    /**
     * Both arguments are cast without a check, so each side must be a NotificationItemState or the
     * cast throws ClassCastException; the comparison is field by field with ==, which treats null
     * as equal only to null.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as NotificationItemState
        other as NotificationItemState
        return (`object`.date == other.date && `object`.imageUrl == other.imageUrl && `object`.isClickable == other.isClickable && `object`.isRead == other.isRead && `object`.text == other.text && `object`.title == other.title && `object`.uniqueId == other.uniqueId)
    }

    /**
     * Folds the same fields equals compares using a multiplier of 31. Booleans add 1231 or 1237,
     * the values java.lang.Boolean.hashCode uses, and null strings add 0. Int arithmetic wraps
     * silently on overflow, so with several non-null strings the result can turn negative.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as NotificationItemState
        var result = 1
        result = result * 31 + (`object`.date?.hashCode() ?: 0)
        result = result * 31 + (`object`.imageUrl?.hashCode() ?: 0)
        result = result * 31 + (if (`object`.isClickable) 1231 else 1237)
        result = result * 31 + (if (`object`.isRead) 1231 else 1237)
        result = result * 31 + (`object`.text?.hashCode() ?: 0)
        result = result * 31 + (`object`.title?.hashCode() ?: 0)
        result = result * 31 + `object`.uniqueId
        return result
    }

    override fun toString(`object`: NotificationItemState): String {
        val sb = StringBuilder()
        sb.append("{ _class_=ru.valvonex.models.screen.state")
        sb.append(".NotificationItemState")
        sb.append(", date=")
        sb.append(`object`.date)
        sb.append(", imageUrl=")
        sb.append(`object`.imageUrl)
        sb.append(", isClickable=")
        sb.append(`object`.isClickable)
        sb.append(", isRead=")
        sb.append(`object`.isRead)
        sb.append(", text=")
        sb.append(`object`.text)
        sb.append(", title=")
        sb.append(`object`.title)
        sb.append(", uniqueId=")
        sb.append(`object`.uniqueId)
        sb.append(" }")
        return sb.toString()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * The field order here is the wire layout: date, imageUrl, two booleans, text, title,
     * uniqueId. read(Object, Parcel) must consume them in exactly this order, and inserting or
     * reordering a field shifts every later value.
     */
    override fun write(`object`: Any, out: Parcel) {
        `object` as NotificationItemState
        out.writeString(`object`.date?.toString())
        out.writeString(`object`.imageUrl)
        Serializer.writeBoolean(out, `object`.isClickable)
        Serializer.writeBoolean(out, `object`.isRead)
        out.writeString(`object`.text?.toString())
        out.writeString(`object`.title?.toString())
        out.writeInt(`object`.uniqueId)
    }

    /**
     * Handles one JSON key per call and reads its value from jp. Returns true when the key names a
     * field and false for any other key, leaving that key to the caller. String values are
     * interned, so identical texts across many items share one String instance, and a null from
     * valueAsString leaves the property null.
     */
    @Throws(IOException::class)
    override fun read(name: String, `object`: Any, jp: JsonParser, attributes: JsonNode?): Boolean {
        `object` as NotificationItemState
        when (name) {
            "date" -> {
                `object`.date = jp.valueAsString?.intern()
                return true
            }
            "imageUrl" -> {
                `object`.imageUrl = jp.valueAsString?.intern()
                return true
            }
            "isClickable" -> {
                `object`.isClickable = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isRead" -> {
                `object`.isRead = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "text" -> {
                `object`.text = jp.valueAsString?.intern()
                return true
            }
            "title" -> {
                `object`.title = jp.valueAsString?.intern()
                return true
            }
            "uniqueId" -> {
                `object`.uniqueId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        return false
    }

    /**
     * Mirrors write field for field; a Parcel produced with a different field order would put
     * values into the wrong properties.
     */
    override fun read(`object`: Any, `in`: Parcel) {
        `object` as NotificationItemState
        `object`.date = `in`.readString()?.intern()
        `object`.imageUrl = `in`.readString()?.intern()
        `object`.isClickable = Serializer.readBoolean(`in`)
        `object`.isRead = Serializer.readBoolean(`in`)
        `object`.text = `in`.readString()?.intern()
        `object`.title = `in`.readString()?.intern()
        `object`.uniqueId = `in`.readInt()
    }

    override fun getCurrentVersion(): Int {
        return -1735541521
    }
}
