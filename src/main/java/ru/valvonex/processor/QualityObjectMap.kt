/*
 * Maps Quality objects between three forms: JSON read one key at a time, a flat Parcel stream, and
 * in-memory copies. It also provides value equality and hashing over the same thirteen properties.
 * read(key, ...) runs once per JSON field and reports whether it consumed that key. read(parcel)
 * and write(parcel) must visit the properties in the same sequence, because the parcel carries no
 * names. The files array of MediaFile is the only nested value; it is passed to Serializer,
 * JacksonJsoner and Copier together with MediaFile::class.java so those helpers can resolve the
 * element mapping.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.content.Quality
import ru.valvonex.models.files.MediaFile

class QualityObjectMap : ObjectMap<Quality> {
    /**
     * Assigns the parser's current value to the property whose JSON key matches. Matching is exact
     * and case-sensitive, so isDownloaded must appear in that camel-case spelling while the other
     * multi-word keys use underscores. Numbers and booleans go through JacksonJsoner helpers and
     * strings through valueAsString.
     */
    override fun read(key: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        value as Quality
        when (key) {
            "size_in_bytes" -> value.sizeInBytes = JacksonJsoner.tryParseLong(jp)
            "dynamic_range_type" -> value.dynamic_range_type = jp.valueAsString
            "restricted" -> value.restricted = jp.valueAsString
            "modification_title" -> value.modification_title = jp.valueAsString
            "available" -> value.available = JacksonJsoner.tryParseBoolean(jp)
            "quality_key" -> value.qualityKey = jp.valueAsString
            "isDownloaded" -> value.isDownloaded = JacksonJsoner.tryParseBoolean(jp)
            "resolution_group" -> value.resolution_group = jp.valueAsString
            "resolution_title" -> value.resolution_title = jp.valueAsString
            "files" -> value.files = JacksonJsoner.readArray(jp, node, MediaFile::class.java)
            "is_3d" -> value.is3D = JacksonJsoner.tryParseBoolean(jp)
            "title" -> value.title = jp.valueAsString
            "quality" -> value.quality = jp.valueAsString
            else -> return false
        }
        // Reached only when a branch matched. The else branch returns false instead, leaving
        // unknown keys for the caller and leaving value untouched.
        return true
    }

    /**
     * Reads fields back in exactly the order write emits them: available, dynamic_range_type,
     * files, isDownloaded, is3D, then the strings and the long, ending with title. Adding,
     * removing or reordering a property here without the same change in write would put every
     * later value into the wrong field.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as Quality
        value.available = parcel.readBoolean()
        value.dynamic_range_type = parcel.readString()
        value.files = Serializer.readArray(parcel, MediaFile::class.java)
        value.isDownloaded = parcel.readBoolean()
        value.is3D = parcel.readBoolean()
        value.modification_title = parcel.readString()
        value.quality = parcel.readString()
        value.qualityKey = parcel.readString()
        value.resolution_group = parcel.readString()
        value.resolution_title = parcel.readString()
        value.restricted = parcel.readString()
        value.sizeInBytes = parcel.readLong()
        value.title = parcel.readString()
    }

    override fun write(value: Any, parcel: Parcel) {
        value as Quality
        parcel.writeBoolean(value.available)
        parcel.writeString(value.dynamic_range_type)
        // The MediaFile element class tells Serializer which mapping to apply to each array
        // element.
        Serializer.writeArray(parcel, value.files, MediaFile::class.java)
        parcel.writeBoolean(value.isDownloaded)
        parcel.writeBoolean(value.is3D)
        parcel.writeString(value.modification_title)
        parcel.writeString(value.quality)
        parcel.writeString(value.qualityKey)
        parcel.writeString(value.resolution_group)
        parcel.writeString(value.resolution_title)
        parcel.writeString(value.restricted)
        parcel.writeLong(value.sizeInBytes)
        parcel.writeString(value.title)
    }

    override fun create(): Quality {
        return Quality()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<Quality>(size)
    }

    override fun getCurrentVersion(): Int {
        return 1927251250
    }

    /**
     * Builds one comma-separated list of JSON field names. The last entry names files, then after
     * a dot lists the MediaFile sub-fields joined with hyphens. isDownloaded is read from JSON and
     * parcels but does not appear in this list.
     */
    override fun getFieldsParameter(): String {
        return "available," +
                "dynamic_range_type," +
                "is_3d," +
                "modification_title," +
                "quality," +
                "quality_key," +
                "resolution_group," +
                "resolution_title," +
                "restricted," +
                "size_in_bytes," +
                "title," +
                "files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url"
    }

    override fun hashCode(value: BaseValue): Int {
        value as Quality
        // Uses the usual 31-multiplier fold, with booleans hashed as 1231 for true and 1237 for
        // false, the values Java's Boolean.hashCode uses. For example, available = true starts
        // result at 31 + 1231 = 1262.
        var result = 31 + if (value.available) 1231 else 1237
        result = 31 * result + value.dynamic_range_type.hashCode()
        // contentHashCode hashes the array by its elements rather than by identity, which matches
        // contentEquals in equals.
        result = 31 * result + value.files.contentHashCode()
        result = 31 * result + if (value.isDownloaded) 1231 else 1237
        result = 31 * result + if (value.is3D) 1231 else 1237
        result = 31 * result + value.modification_title.hashCode()
        result = 31 * result + value.quality.hashCode()
        result = 31 * result + value.qualityKey.hashCode()
        result = 31 * result + value.resolution_group.hashCode()
        result = 31 * result + value.resolution_title.hashCode()
        result = 31 * result + value.restricted.hashCode()
        // toInt keeps only the low 32 bits of the size, so 4294967296 contributes 0, the same as a
        // size of 0. equals still compares the full long.
        result = 31 * result + value.sizeInBytes.toInt()
        return 31 * result + value.title.hashCode()
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        value as Quality
        // Compares all thirteen properties. files uses contentEquals, so two arrays holding equal
        // elements in the same order count as equal.
        return value.available == (other as Quality).available && value.dynamic_range_type == other.dynamic_range_type && value.files.contentEquals(other.files) && value.isDownloaded == other.isDownloaded && value.is3D == other.is3D && value.modification_title == other.modification_title && value.quality == other.quality && value.qualityKey == other.qualityKey && value.resolution_group == other.resolution_group && value.resolution_title == other.resolution_title && value.restricted == other.restricted && value.sizeInBytes == other.sizeInBytes && value.title == other.title
    }

    /**
     * Returns a new Quality with every property copied. files goes through Copier.cloneArray with
     * its element class, while strings, booleans and the long are assigned directly because they
     * are immutable values.
     */
    override fun clone(other: Any): Quality {
        other as Quality
        return Quality().apply {
        available = other.available
        dynamic_range_type = other.dynamic_range_type
        files = Copier.cloneArray(other.files, MediaFile::class.java)
        isDownloaded = other.isDownloaded
        is3D = other.is3D
        modification_title = other.modification_title
        quality = other.quality
        qualityKey = other.qualityKey
        resolution_group = other.resolution_group
        resolution_title = other.resolution_title
        restricted = other.restricted
        sizeInBytes = other.sizeInBytes
        title = other.title
    }
    }
}
