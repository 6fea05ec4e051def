/*
 * Converts TrackingEvents, three arrays of strings, to and from a binary Parcel and JSON, and
 * gives it clone, equality and hashing over them. The JSON keys differ from the property names:
 * "break_end", "break_start" and "error" fill breakEndAuditUrls, breakStartAuditUrls and
 * breakErrorAuditUrls. Parcel read and write both go end, start, error. All three have the same
 * type, so a mismatch between the two sequences would not fail but would quietly scramble the
 * lists.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.pele.TrackingEvents

class TrackingEventsObjectMap : ObjectMap<TrackingEvents> {
  override fun getCurrentVersion(): Int {
    return -1764861954
  }

  override fun getFieldsParameter(): String? {
    // Lists exactly the three keys the JSON read recognises, in the same order as its branches.
    return "break_end,break_start,error"
  }

  @Suppress("UNCHECKED_CAST")
  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<TrackingEvents>(size) as Array<Any?>

  override fun create(): Any {
    return TrackingEvents()
  }

  override fun read(obj: Any, reader: Parcel) {
    obj as TrackingEvents
    obj.breakEndAuditUrls = Serializer.readStringArray(reader)
    obj.breakStartAuditUrls = Serializer.readStringArray(reader)
    obj.breakErrorAuditUrls = Serializer.readStringArray(reader)
  }

  override fun write(obj: Any, writer: Parcel) {
    obj as TrackingEvents
    Serializer.writeStringArray(writer, obj.breakEndAuditUrls)
    Serializer.writeStringArray(writer, obj.breakStartAuditUrls)
    Serializer.writeStringArray(writer, obj.breakErrorAuditUrls)
  }

     /**
      * Each recognised key reads a whole JSON array through JacksonJsoner.readArray with String as
      * the element class; any other key returns false.
      */
     override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as TrackingEvents
        when (key) {
            "break_end" -> {
                obj.breakEndAuditUrls = ru.valvonex.mapping.JacksonJsoner.readArray(parser, node, String::class.java)
            }
            "break_start" -> {
                obj.breakStartAuditUrls = ru.valvonex.mapping.JacksonJsoner.readArray(parser, node, String::class.java)
            }
            "error" -> {
                obj.breakErrorAuditUrls = ru.valvonex.mapping.JacksonJsoner.readArray(parser, node, String::class.java)
            }
            else -> return false
        }
        return true
    }

    override fun clone(obj: Any): Any? {
        obj as TrackingEvents
        val t = TrackingEvents()
        // Each array is passed through Copier.cloneArray with the String class instead of being
        // assigned straight from the source.
        t.breakEndAuditUrls = ru.valvonex.mapping.Copier.cloneArray(
            obj.breakEndAuditUrls,
            String::class.java
        )
        t.breakStartAuditUrls = ru.valvonex.mapping.Copier.cloneArray(
            obj.breakStartAuditUrls,
            String::class.java
        )
        t.breakErrorAuditUrls = ru.valvonex.mapping.Copier.cloneArray(
            obj.breakErrorAuditUrls,
            String::class.java
        )
        return t
    }

    override fun equals(value: ru.valvonex.mapping.value.BaseValue, other: Any): Boolean {
        value as TrackingEvents
        other as TrackingEvents
        // contentEquals matches the arrays element by element and counts two null arrays as equal,
        // so two instances with all three unset are equal.
        return value.breakEndAuditUrls.contentEquals(other.breakEndAuditUrls) &&
                value.breakStartAuditUrls.contentEquals(other.breakStartAuditUrls) &&
                value.breakErrorAuditUrls.contentEquals(other.breakErrorAuditUrls)
    }

    override fun hashCode(value: ru.valvonex.mapping.value.BaseValue): Int {
        value as TrackingEvents
        var result = 1
        // A null array adds 0, so with all three null the result is 31 * 31 * 31 = 29791.
        result = 31 * result + (value.breakEndAuditUrls?.contentHashCode() ?: 0)
        result = 31 * result + (value.breakStartAuditUrls?.contentHashCode() ?: 0)
        result = 31 * result + (value.breakErrorAuditUrls?.contentHashCode() ?: 0)
        return result
    }
}
