/*
 * Covers the single array property poster_originals of MultiPageLandingCollectionItem, whose
 * elements are Image. Each operation hands the array to a helper along with Image::class.java:
 * Copier.cloneArray for clone, Serializer.writeArray and readArray for the Parcel, and
 * JacksonJsoner.readArray for JSON. Equality and hashing use java.util.Arrays.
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
import ru.valvonex.models.user.MultiPageLandingCollectionItem

/**
 * Maps MultiPageLandingCollectionItem to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class MultiPageLandingCollectionItemObjectMap : ObjectMap<MultiPageLandingCollectionItem> {
    override fun create(): Any = MultiPageLandingCollectionItem()

    override fun createArray(size: Int): Array<MultiPageLandingCollectionItem?> = arrayOfNulls(size)

    /**
     * The clone holds whatever Copier.cloneArray returns for poster_originals, not the source
     * array itself.
     */
    override fun clone(obj: Any): Any {
        val o = obj as MultiPageLandingCollectionItem
        val c = MultiPageLandingCollectionItem()
        c.poster_originals = Copier.cloneArray(o.poster_originals, Image::class.java)
        return c
    }

    /**
     * Compares element by element. Two null arrays are equal and a null and a non-null array are
     * not, whereas == would have compared only array identity.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as MultiPageLandingCollectionItem
        val other = obj as MultiPageLandingCollectionItem
        return Arrays.equals(o.poster_originals, other.poster_originals)
    }

    /**
     * A null array hashes to 0, giving 1*31+0 = 31. An empty array gets 1 from Arrays.hashCode,
     * giving 32, so null and empty stay apart here just as they do in equals.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as MultiPageLandingCollectionItem
        var result = 1
        result = result * 31 + Arrays.hashCode(o.poster_originals)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as MultiPageLandingCollectionItem
        Serializer.writeArray(parcel, o.poster_originals, Image::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as MultiPageLandingCollectionItem
        o.poster_originals = Serializer.readArray(parcel, Image::class.java)
    }

    /**
     * Only the key "poster_originals" is handled; any other key returns false and obj is
     * unchanged.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as MultiPageLandingCollectionItem
        when (name) {
            "poster_originals" -> o.poster_originals = JacksonJsoner.readArray(parser, node, Image::class.java)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "poster_originals"

    override fun getCurrentVersion(): Int = 1078221353
}
