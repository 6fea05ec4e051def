/*
 * Maps ContentInfo objects, an integer id plus a string title, to and from JSON and the Parcel
 * binary form, and gives them cloning, hashing and equality. JSON is taken one named field at a
 * time through read(name, ...). The Parcel pair reads and writes both fields in one fixed order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.content.ContentInfo

class ContentInfoObjectMap : ObjectMap<ContentInfo> {
    override fun getCurrentVersion(): Int {
        return 983003944
    }

    /**
     * Copies both fields into a fresh instance by assignment. Sharing title is harmless because a
     * String is immutable. Throws if obj is null or is not a ContentInfo.
     */
    override fun clone(obj: Any?): Any? {
        val value = obj as ContentInfo
        val clone_ = ContentInfo()
        clone_.id = value.id
        clone_.title = value.title
        return clone_
    }

    override fun create(): Any {
        return ContentInfo()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentInfo>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Returns true only when name is id or title. Any other key leaves out_ untouched and returns
     * false.
     */
    override fun read(name: String, obj: Any?, parser: JsonParser, node: JsonNode?): Boolean {
        val out_ = obj as ContentInfo
        when (name) {
            "id" -> out_.id = JacksonJsoner.tryParseInteger(parser)
            "title" -> out_.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Must read in exactly the order write puts data, id then title. Swapping either side would
     * misalign the stream.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val out_ = obj as ContentInfo
        out_.id = parcel.readInt()
        out_.title = parcel.readString()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as ContentInfo
        parcel.writeInt(value.id)
        parcel.writeString(value.title)
    }

    /**
     * Folds the fields with multiplier 31. For id 5 and a null title: 1*31+5 = 36, then 36*31+0 =
     * 1116, since Objects.hashCode(null) is 0.
     */
    override fun hashCode(value: BaseValue): Int {
        value as ContentInfo
        var result = 1
        result = result * 31 + value.id
        result = result * 31 + Objects.hashCode(value.title)
        return result
    }

    override fun equals(value: BaseValue, obj: Any?): Boolean {
        value as ContentInfo
        val other = obj as ContentInfo
        if (value.id != other.id) return false
        if (!Objects.equals(value.title, other.title)) return false
        return true
    }
}
