/*
 * Supplies copy, equality, hashing and Parcel and JSON conversion for SimpleImagePath, which has
 * the string fields path and content_format. Both fields are copied and serialized, but equality
 * and hashing look at path alone. Two instances that differ only in content_format therefore
 * compare equal and share a hash.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SimpleImagePath

/**
 * Maps SimpleImagePath (its path and content format) to Parcel and JSON.
 */
class SimpleImagePathObjectMap : ObjectMap<SimpleImagePath?> {
    override fun getCurrentVersion(): Int = 366142911

    /**
     * Lists the two JSON names alphabetically. These are the only names the JSON read() accepts.
     */
    override fun getFieldsParameter(): String = "content_format,path"

    /**
     * Both strings are carried over into a new instance.
     */
    override fun clone(o: Any): Any {
        val obj = o as SimpleImagePath
        val copy = SimpleImagePath()
        copy.path = obj.path
        copy.content_format = obj.content_format
        return copy
    }

    override fun create(): SimpleImagePath = SimpleImagePath()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<SimpleImagePath>(i)

    /**
     * Only path is compared. content_format takes no part in equality.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val thatValue = value as SimpleImagePath
        val that = o as SimpleImagePath
        return thatValue.path == that.path
    }

    /**
     * Stays consistent with equals() by hashing path only. A null path gives 31.
     */
    override fun hashCode(value: BaseValue): Int {
        val value = value as SimpleImagePath
        return 31 + if (value.path == null) 0 else value.path.hashCode()
    }

    override fun read(o: Any, `in`: Parcel) {
        val o = o as SimpleImagePath
        // The Parcel form is two strings, mirrored by write().
        o.path = `in`.readString()
        o.content_format = `in`.readString()
    }

    override fun read(name: String?, o: Any, `in`: JsonParser, tree: JsonNode?): Boolean {
        val o = o as SimpleImagePath
        // Only "path" and "content_format" are consumed. Any other name returns false with the object unchanged.
        if (name == "path") {
            o.path = `in`.getValueAsString()
            return true
        }
        if (name == "content_format") {
            o.content_format = `in`.getValueAsString()
            return true
        }
        return false
    }

    /**
     * path is written first and content_format second, the order read() expects.
     */
    override fun write(o: Any, out: Parcel) {
        val o = o as SimpleImagePath
        out.writeString(o.path)
        out.writeString(o.content_format)
    }
}
