/*
 * Converts PullBadge objects, each with three string fields (color, picture and title), to and
 * from a Parcel and JSON, and gives them copying, equality and hashing. Every method walks the
 * fields in the order color, picture, title. In the parcel, that order is the only thing tying
 * each unnamed string back to its field, so read and write must keep it alike. equals and hashCode
 * use the same three fields, so badges that equals accepts also hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.puller.PullBadge

class PullBadgeObjectMap : ObjectMap<PullBadge> {

    override fun getCurrentVersion(): Int {
        return -1764861954
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as PullBadge
        obj.color = parcel.readString()
        obj.picture = parcel.readString()
        obj.title = parcel.readString()
    }

    /**
     * Each known key stores the parser's current value as a string and returns true, while an
     * unknown key returns false.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode) = when (key) {
        "color" -> {
            (obj as PullBadge).color = parser.valueAsString
            true
        }
        "picture" -> {
            (obj as PullBadge).picture = parser.valueAsString
            true
        }
        "title" -> {
            (obj as PullBadge).title = parser.valueAsString
            true
        }
        else -> false
    }

    override fun clone(obj: Any): Any {
        obj as PullBadge
        return PullBadge().also {
            it.color = obj.color
            it.picture = obj.picture
            it.title = obj.title
        }
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PullBadge>(size)
    }

    override fun create(): PullBadge {
        return PullBadge()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as PullBadge
        other as PullBadge
        return Objects.equals(value.color, other.color)
                && Objects.equals(value.picture, other.picture)
                && Objects.equals(value.title, other.title)
    }

    override fun hashCode(value: BaseValue): Int {
        value as PullBadge
        // Example with only color set to "a", whose hashCode is 97, and null for the other two
        // fields: 31 * 1 + 97 = 128, then 128 * 31 + 0 = 3968, then 3968 * 31 + 0 = 123008.
        var hash = 1
        hash = 31 * hash + Objects.hashCode(value.color)
        hash = 31 * hash + Objects.hashCode(value.picture)
        hash = 31 * hash + Objects.hashCode(value.title)
        return hash
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PullBadge
        parcel.writeString(obj.color)
        parcel.writeString(obj.picture)
        parcel.writeString(obj.title)
    }
}
