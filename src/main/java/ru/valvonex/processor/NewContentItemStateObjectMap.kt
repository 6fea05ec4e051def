/*
 * Converts NewContentItemState between an in-memory copy, a positional Parcel stream and JSON
 * keys, over six fields: four strings and the ints id and viewType. clone copies every field by
 * assignment, and hashCode and equals cover the same six fields. write and read share one
 * alphabetical field order, and the two must stay matched, because the parcel carries no keys.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.NewContentItemState

public class NewContentItemStateObjectMap : ObjectMap<NewContentItemState> {
    override fun getCurrentVersion(): Int = -1744824116

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<NewContentItemState>(length)

    override fun create(): Any = NewContentItemState()

    /**
     * Every field is a String or an int, so plain assignment gives a copy that shares only
     * immutable String objects with the source.
     */
    override fun clone(`object`: Any): Any {
        val object_ = `object` as NewContentItemState
        val clone = NewContentItemState()
        clone.bigImageUrl = object_.bigImageUrl // String
        clone.id = object_.id // int
        clone.recomposeKey = object_.recomposeKey // String
        clone.smallImageUrl = object_.smallImageUrl // String
        clone.title = object_.title // String
        clone.viewType = object_.viewType // int
        return clone
    }

    /**
     * Worked example: with id 2, viewType 3 and all strings null, the result goes 1, 31, 963,
     * 29853, 925443, 28688733, and then 28688733 * 31 + 3 = 889350726.
     */
    override fun hashCode(value: BaseValue): Int {
        val object_ = value as NewContentItemState
        var result = 1
        result = 31 * result + if (object_.bigImageUrl != null) object_.bigImageUrl!!.hashCode() else 0
        result = 31 * result + object_.id
        result = 31 * result + if (object_.recomposeKey != null) object_.recomposeKey!!.hashCode() else 0
        result = 31 * result + if (object_.smallImageUrl != null) object_.smallImageUrl!!.hashCode() else 0
        result = 31 * result + if (object_.title != null) object_.title!!.hashCode() else 0
        result = 31 * result + object_.viewType
        return result
    }

    /**
     * Nullable strings compare with Kotlin's ==, so two nulls are equal, while a null against a
     * non-null string is not.
     */
    override fun equals(value: BaseValue, other: Any): Boolean {
        val object_ = value as NewContentItemState
        val object2 = other as NewContentItemState
        return object_.bigImageUrl == object2.bigImageUrl &&
                object_.id == object2.id &&
                object_.recomposeKey == object2.recomposeKey &&
                object_.smallImageUrl == object2.smallImageUrl &&
                object_.title == object2.title &&
                object_.viewType == object2.viewType
    }

    /**
     * Only values are written, in order, so this sequence and the one in read below must change
     * together; otherwise every later field is read into the wrong place.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val object_ = `object` as NewContentItemState
        parcel.writeString(object_.bigImageUrl) // String
        parcel.writeInt(object_.id) // int
        parcel.writeString(object_.recomposeKey) // String
        parcel.writeString(object_.smallImageUrl) // String
        parcel.writeString(object_.title) // String
        parcel.writeInt(object_.viewType) // int
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val object_ = `object` as NewContentItemState
        object_.bigImageUrl = parcel.readString() // String
        object_.id = parcel.readInt() // int
        object_.recomposeKey = parcel.readString() // String
        object_.smallImageUrl = parcel.readString() // String
        object_.title = parcel.readString() // String
        object_.viewType = parcel.readInt() // int
    }

    override fun getFieldsParameter(): String? = null

    @Throws(IOException::class)
    override fun read(key: String, `object`: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val object_ = `object` as NewContentItemState
        when (key) {
            "bigImageUrl" -> {
                object_.bigImageUrl = jp.valueAsString // String
                return true
            }
            "id" -> {
                object_.id = JacksonJsoner.tryParseInteger(jp) // int
                return true
            }
            "recomposeKey" -> {
                object_.recomposeKey = jp.valueAsString // String
                return true
            }
            "smallImageUrl" -> {
                object_.smallImageUrl = jp.valueAsString // String
                return true
            }
            "title" -> {
                object_.title = jp.valueAsString // String
                return true
            }
            "viewType" -> {
                object_.viewType = JacksonJsoner.tryParseInteger(jp) // int
                return true
            }
        }
        // Any other key, including one that differs only in letter case, leaves the object
        // untouched and returns false.
        return false
    }
}
