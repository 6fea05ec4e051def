/*
 * Maps an InfinityCatalogueData to and from a binary Parcel and JSON, and gives it field-by-field
 * equality, hashing and copying. write and the Parcel read must handle the fifteen fields in
 * exactly the same order, because the stream does not name its fields. The JSON read goes by field
 * name instead, so its branch order does not matter. equals, hashCode and clone each touch every
 * field, so a new field has to be added to all six methods to keep them consistent.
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
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.papirus.infinity.InfinityBaseImage
import ru.valvonex.models.papirus.infinity.InfinityCatalogueData
import ru.valvonex.models.papirus.infinity.InfinityCatalogueKind

class InfinityCatalogueDataObjectMap : ObjectMap<InfinityCatalogueData> {
    override fun create(): InfinityCatalogueData? {
        return InfinityCatalogueData()
    }

    /**
     * Returns an array of the requested size with every slot null; a size of zero gives an empty
     * array.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityCatalogueData>(size)
    }

    /**
     * The cast is unchecked, so any object that is not an InfinityCatalogueData throws
     * ClassCastException. The enum and the three object arrays go through Serializer helpers, and
     * the arrays are given their element class.
     */
    override fun write(`object`: Any, to: Parcel) {
        val data = `object` as InfinityCatalogueData
        to.writeString(data.dateIntervalMax)
        to.writeString(data.dateIntervalMin)
        Serializer.writeIntArray(to, data.genres)
        to.writeInt(data.id)
        Serializer.writeEnum(to, data.kind)
        Serializer.writeArray(to, data.posters, InfinityBaseImage::class.java)
        to.writeFloat(data.rating)
        to.writeInt(data.restrict)
        to.writeInt(data.seasonsCount)
        to.writeString(data.shareLink)
        Serializer.writeArray(to, data.shields, ContentShield::class.java)
        to.writeString(data.shortDescription)
        to.writeString(data.synopsis)
        to.writeString(data.title)
        Serializer.writeArray(to, data.titleImage, InfinityBaseImage::class.java)
    }

    /**
     * Fills the passed object in place instead of returning a new one. Swapping restrict and
     * seasonsCount in only one of write and read would silently exchange those two ints. A string
     * read where an int was written shifts every later field.
     */
    override fun read(`object`: Any, from: Parcel) {
        val data = `object` as InfinityCatalogueData
        data.dateIntervalMax = from.readString()
        data.dateIntervalMin = from.readString()
        data.genres = Serializer.readIntArray(from)
        data.id = from.readInt()
        data.kind = Serializer.readEnum(from, InfinityCatalogueKind::class.java)
        data.posters = Serializer.readArray(from, InfinityBaseImage::class.java)
        data.rating = from.readFloat()
        data.restrict = from.readInt()
        data.seasonsCount = from.readInt()
        data.shareLink = from.readString()
        data.shields = Serializer.readArray(from, ContentShield::class.java)
        data.shortDescription = from.readString()
        data.synopsis = from.readString()
        data.title = from.readString()
        data.titleImage = Serializer.readArray(from, InfinityBaseImage::class.java)
    }

    /**
     * Handles one JSON field per call: the snake_case name picks the property, and the parser's
     * current value is converted into it. Returns true when the name is recognised. Any other name
     * returns false and leaves the object unchanged. Only the image and shield arrays also receive
     * node.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val data = `object` as InfinityCatalogueData
        var tokenResult = true
        when (fieldName) {
            "date_interval_max" -> data.dateIntervalMax = parser.valueAsString
            "date_interval_min" -> data.dateIntervalMin = parser.valueAsString
            "genres" -> data.genres = JacksonJsoner.readIntArray(parser)
            "id" -> data.id = JacksonJsoner.tryParseInteger(parser)
            "kind" -> data.kind = JacksonJsoner.readEnum(InfinityCatalogueKind::class.java, parser.valueAsString)
            "posters" -> data.posters = JacksonJsoner.readArray(parser, node, InfinityBaseImage::class.java)
            "rating" -> data.rating = JacksonJsoner.tryParseFloat(parser)
            "restrict" -> data.restrict = JacksonJsoner.tryParseInteger(parser)
            "seasons_count" -> data.seasonsCount = JacksonJsoner.tryParseInteger(parser)
            "share_link" -> data.shareLink = parser.valueAsString
            "shields" -> data.shields = JacksonJsoner.readArray(parser, node, ContentShield::class.java)
            "short_description" -> data.shortDescription = parser.valueAsString
            "synopsis" -> data.synopsis = parser.valueAsString
            "title" -> data.title = parser.valueAsString
            "title_image" -> data.titleImage = JacksonJsoner.readArray(parser, node, InfinityBaseImage::class.java)
            else -> tokenResult = false
        }
        return tokenResult
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val one = value as InfinityCatalogueData
        val another = other as InfinityCatalogueData
        // Arrays.equals compares the arrays element by element in order, not by identity, and it
        // treats a null array and an empty array as unequal. Objects.equals treats two nulls as
        // equal.
        return Objects.equals(one.dateIntervalMax, another.dateIntervalMax) && Objects.equals(one.dateIntervalMin, another.dateIntervalMin) && Arrays.equals(one.genres, another.genres) && Objects.equals(one.id, another.id) && Objects.equals(one.kind, another.kind) && Arrays.equals(one.posters, another.posters) && Objects.equals(one.rating, another.rating) && Objects.equals(one.restrict, another.restrict) && Objects.equals(one.seasonsCount, another.seasonsCount) && Objects.equals(one.shareLink, another.shareLink) && Arrays.equals(one.shields, another.shields) && Objects.equals(one.shortDescription, another.shortDescription) && Objects.equals(one.synopsis, another.synopsis) && Objects.equals(one.title, another.title) && Arrays.equals(one.titleImage, another.titleImage)
    }

    /**
     * Folds the fields in the same order as equals with the usual 31 multiplier, so equal objects
     * give equal hashes. Starting from 1, a null dateIntervalMax gives 1*31+0 = 31, and a null
     * dateIntervalMin then gives 31*31+0 = 961. A null id adds 0 through the elvis operator, and
     * int overflow simply wraps.
     */
    override fun hashCode(value: BaseValue): Int {
        val data = value as InfinityCatalogueData
        var hash = 1
        hash = hash * 31 + Objects.hashCode(data.dateIntervalMax)
        hash = hash * 31 + Objects.hashCode(data.dateIntervalMin)
        hash = hash * 31 + Arrays.hashCode(data.genres)
        hash = hash * 31 + (data.id ?: 0)
        hash = hash * 31 + Objects.hashCode(data.kind)
        hash = hash * 31 + Arrays.hashCode(data.posters)
        hash = hash * 31 + Objects.hashCode(data.rating)
        hash = hash * 31 + (data.restrict ?: 0)
        hash = hash * 31 + (data.seasonsCount ?: 0)
        hash = hash * 31 + Objects.hashCode(data.shareLink)
        hash = hash * 31 + Arrays.hashCode(data.shields)
        hash = hash * 31 + Objects.hashCode(data.shortDescription)
        hash = hash * 31 + Objects.hashCode(data.synopsis)
        hash = hash * 31 + Objects.hashCode(data.title)
        hash = hash * 31 + Arrays.hashCode(data.titleImage)
        return hash
    }

    override fun clone(`object`: Any): Any {
        val source = `object` as InfinityCatalogueData
        val result = InfinityCatalogueData()
        result.dateIntervalMax = source.dateIntervalMax
        result.dateIntervalMin = source.dateIntervalMin
        // genres gets its own copy, so changing the clone's ints cannot affect the source, and a
        // null genres stays null. The strings and the kind constant are shared rather than copied.
        result.genres = source.genres?.let { java.util.Arrays.copyOf(it, it.size) }
        result.id = Copier.cloneObject(Int::class.javaObjectType, source.id)
        result.kind = source.kind
        result.posters = Copier.cloneArray(source.posters, InfinityBaseImage::class.java)
        result.rating = Copier.cloneObject(Float::class.javaObjectType, source.rating)
        result.restrict = Copier.cloneObject(Int::class.javaObjectType, source.restrict)
        result.seasonsCount = Copier.cloneObject(Int::class.javaObjectType, source.seasonsCount)
        result.shareLink = source.shareLink
        result.shields = Copier.cloneArray(source.shields, ContentShield::class.java)
        result.shortDescription = source.shortDescription
        result.synopsis = source.synopsis
        result.title = source.title
        result.titleImage = Copier.cloneArray(source.titleImage, InfinityBaseImage::class.java)
        return result
    }

    /**
     * Returns a fixed constant that is not derived from the fields, so editing the write/read
     * layout does not change it by itself.
     */
    override fun getCurrentVersion(): Int {
        return -1271325463
    }

    /**
     * A comma-separated list holding every multi-word JSON key, with title_image carrying a dotted
     * suffix. Single-word keys such as id, kind and title are not in it.
     */
    override fun getFieldsParameter(): String {
        return "date_interval_max,date_interval_min,seasons_count,share_link,short_description,title_image.content_format-dominant_color"
    }
}
