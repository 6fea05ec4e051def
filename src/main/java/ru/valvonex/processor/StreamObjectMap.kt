/*
 * Maps Stream objects to and from a Parcel stream and JSON fields. It supplies copying, equality
 * and hashing over three strings (container, content_format, drm_type) and the int id. write and
 * the Parcel read handle the fields in the same fixed order, and both sides must keep it. The JSON
 * read picks a field by key and tells the caller whether the key was known. getFieldsParameter
 * lists exactly those four keys.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Stream

/**
 * ObjectMap for Stream: reads and writes it from Parcel and JSON, clones, compares and hashes it.
 */
class StreamObjectMap : ObjectMap<Stream> {
    override fun read(out: Any, parcel: Parcel) {
        out as Stream
        // The three strings come before the single int, so a Parcel filled by write must be read
        // back in this same sequence.
        out.container = parcel.readString()
        out.content_format = parcel.readString()
        out.drm_type = parcel.readString()
        out.id = (parcel.readInt())
    }

    override fun read(key: String, out: Any, parser: JsonParser?, node: JsonNode?): Boolean {
        out as Stream
        // The string keys call parser!!.getValueAsString(), so a null parser throws there. Only id
        // goes through JacksonJsoner.
        when (key) {
            "container" -> {
                run { out.container = parser!!.getValueAsString() }
                return true
            }
            "content_format" -> {
                run { out.content_format = parser!!.getValueAsString() }
                return true
            }
            "drm_type" -> {
                run { out.drm_type = parser!!.getValueAsString() }
                return true
            }
            "id" -> {
                run { out.id = (JacksonJsoner.tryParseInteger(parser)) }
                return true
            }
            else -> return false
        }
    }

    public override fun clone(`in`: Any): Stream {
        `in` as Stream
        val out = Stream()
        // The copy shares its string references with the source. Strings are immutable, so later
        // reassigning a field on one object does not reach the other.
        out.container = `in`.container
        out.content_format = `in`.content_format
        out.drm_type = `in`.drm_type
        out.id = `in`.id
        return out
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<Stream>(length)
    }

    override fun create(): Stream {
        return Stream()
    }

    override fun hashCode(`in`: BaseValue): Int {
        `in` as Stream
        var result = 1
        result = 31 * result + (if ((`in`.container == null)) 0 else `in`.container.hashCode())
        result = 31 * result + (if ((`in`.content_format == null)) 0 else `in`.content_format.hashCode())
        result = 31 * result + (if ((`in`.drm_type == null)) 0 else `in`.drm_type.hashCode())
        result = 31 * result + `in`.id
        return result
    }

    override fun equals(first: BaseValue, `object`: Any?): Boolean {
        first as Stream
        val second = `object` as Stream
        // Each string check treats two nulls as equal and a null against a non-null as unequal.
        // The method returns false at the first mismatch, before id is compared.
        if (first.container == null) {
            if (second.container != null) return false
        } else if (first.container != second.container) {
            return false
        }
        if (first.content_format == null) {
            if (second.content_format != null) return false
        } else if (first.content_format != second.content_format) {
            return false
        }
        if (first.drm_type == null) {
            if (second.drm_type != null) return false
        } else if (first.drm_type != second.drm_type) {
            return false
        }
        return (first.id == second.id)
    }

    override fun getFieldsParameter(): String {
        return "container,content_format,drm_type,id"
    }

    override fun getCurrentVersion(): Int {
        return 1861994708
    }

    override fun write(`in`: Any, parcel: Parcel) {
        `in` as Stream
        parcel.writeString(`in`.container)
        parcel.writeString(`in`.content_format)
        parcel.writeString(`in`.drm_type)
        parcel.writeInt(`in`.id)
    }
}
