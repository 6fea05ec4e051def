/*
 * Handles OnBoardingContent for the mapping layer through three fields: the Int id and kind and
 * the Image array poster. The Ints are copied, compared and hashed directly, while clone, write
 * and both reads route poster through the array helpers of Copier, Serializer and JacksonJsoner
 * with Image as element class. read fills the instance from create in place.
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
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.OnBoardingContent

/**
 * Maps OnBoardingContent to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class OnBoardingContentObjectMap : ObjectMap<OnBoardingContent> {
    override fun create(): Any = OnBoardingContent()

    override fun createArray(size: Int): Array<OnBoardingContent?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as OnBoardingContent
        val c = OnBoardingContent()
        c.id = o.id
        c.kind = o.kind
        // poster goes through Copier.cloneArray with Image as element class instead of a plain
        // assignment.
        c.poster = Copier.cloneArray(o.poster, Image::class.java)
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as OnBoardingContent
        val other = obj as OnBoardingContent
        // Arrays.equals compares poster element by element with Image's own equals, and treats two
        // null arrays as equal; the chain stops at the first field that differs.
        return o.id == other.id
                && o.kind == other.kind
                && Arrays.equals(o.poster, other.poster)
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as OnBoardingContent
        // Ints hash to themselves and Arrays.hashCode(null) is 0, so id=5, kind=2 and a null
        // poster give 1*31+5 = 36, 36*31+2 = 1118, then 1118*31+0 = 34658.
        var result = 1
        result = result * 31 + o.id.hashCode()
        result = result * 31 + o.kind.hashCode()
        result = result * 31 + Arrays.hashCode(o.poster)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as OnBoardingContent
        parcel.writeInt(o.id)
        parcel.writeInt(o.kind)
        Serializer.writeArray(parcel, o.poster, Image::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as OnBoardingContent
        o.id = parcel.readInt()
        o.kind = parcel.readInt()
        o.poster = Serializer.readArray(parcel, Image::class.java)
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as OnBoardingContent
        // The JSON key for poster is poster_originals, not the field name, and getFieldsParameter
        // must list that same key; node is used only for this array.
        when (name) {
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "kind" -> o.kind = JacksonJsoner.tryParseInteger(parser)
            "poster_originals" -> o.poster = JacksonJsoner.readArray(parser, node, Image::class.java)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "id,kind,poster_originals"

    override fun getCurrentVersion(): Int = 735073015
}
