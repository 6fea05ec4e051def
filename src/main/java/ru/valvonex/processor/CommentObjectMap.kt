/*
 * Covers six properties, a long timestamp-like added, two ints and three strings, in name order in
 * every method. clone copies them by assignment, equals and hashCode combine the same six, and
 * write and read move them through the Parcel with primitive and string calls in that order. The
 * JSON read maps keys of the same names and returns false for anything else.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Comment

/**
 * Maps Comment to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class CommentObjectMap : ObjectMap<Comment> {
    override fun create(): Any = Comment()

    /**
     * Returns an array of nulls typed as Comment.
     */
    override fun createArray(size: Int): Array<Comment?> = arrayOfNulls(size)

    /**
     * All six values are primitives or strings, so assignment gives the clone its own values.
     */
    override fun clone(obj: Any): Any {
        val o = obj as Comment
        val c = Comment()
        c.added = o.added
        c.author = o.author
        c.avatar = o.avatar
        c.id = o.id
        c.rate = o.rate
        c.text = o.text
        return c
    }

    /**
     * Compares every property; the three strings use Kotlin ==, so null matches only null.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as Comment
        val other = obj as Comment
        return o.added == other.added
                && o.author == other.author
                && o.avatar == other.avatar
                && o.id == other.id
                && o.rate == other.rate
                && o.text == other.text
    }

    /**
     * With added 0, author and avatar null, id 5, rate 0 and text null, the hash goes 31, 961,
     * 29791, then 29791 * 31 + 5 = 923526, then 28629306, and ends at 887508486.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as Comment
        var result = 1
        // added is a Long, whose hashCode folds the upper and lower 32 bits together, so values
        // that differ only in their high bits still give different contributions.
        result = result * 31 + o.added.hashCode()
        result = result * 31 + Objects.hashCode(o.author)
        result = result * 31 + Objects.hashCode(o.avatar)
        result = result * 31 + o.id.hashCode()
        result = result * 31 + o.rate.hashCode()
        result = result * 31 + Objects.hashCode(o.text)
        return result
    }

    /**
     * added is written with writeLong, so read must use readLong at the first position; reading it
     * as an int would shift every later field.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as Comment
        parcel.writeLong(o.added)
        parcel.writeString(o.author)
        parcel.writeString(o.avatar)
        parcel.writeInt(o.id)
        parcel.writeInt(o.rate)
        parcel.writeString(o.text)
    }

    /**
     * Reads in write's exact order.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as Comment
        o.added = parcel.readLong()
        o.author = parcel.readString()
        o.avatar = parcel.readString()
        o.id = parcel.readInt()
        o.rate = parcel.readInt()
        o.text = parcel.readString()
    }

    /**
     * added goes through JacksonJsoner.tryParseLong and the two ints through tryParseInteger; an
     * unknown key returns false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as Comment
        when (name) {
            "added" -> o.added = JacksonJsoner.tryParseLong(parser)
            "author" -> o.author = parser.valueAsString
            "avatar" -> o.avatar = parser.valueAsString
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "rate" -> o.rate = JacksonJsoner.tryParseInteger(parser)
            "text" -> o.text = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Lists the six JSON keys that the read above accepts.
     */
    override fun getFieldsParameter(): String? = "added,author,avatar,id,rate,text"

    override fun getCurrentVersion(): Int = -538258805
}
