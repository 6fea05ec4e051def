/*
 * Maps CollectionInfoWithoutBranding values for the mapping layer: it builds empty instances and
 * arrays, copies them, compares and hashes them field by field, moves them through a Parcel, and
 * fills them from a Jackson parser one JSON field at a time. The Parcel pair must stay in lock
 * step, since read consumes values in exactly the order write emits them and the stream carries no
 * field names. Nested Image values and the ContentPaidType array are handed to Copier, Serializer
 * and JacksonJsoner with their classes rather than handled here.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.content.CollectionInfoWithoutBranding
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.Image

class CollectionInfoWithoutBrandingObjectMap : ObjectMap<CollectionInfoWithoutBranding> {
    override fun getCurrentVersion() = -10175806
    /**
     * Comma-separated JSON field names, using abstract where the Kotlin property is
     * abstract_field; images and poster each carry a dotted suffix naming their Image subfields
     * joined by dashes.
     */
    override fun getFieldsParameter() = "abstract,background_color,catalog_count,content_paid_types,id,purchasable,restrict,title,images.content_format-id-path-type-url,poster.content_format-id-path-type-url"


    /**
     * Scalars and strings are copied by assignment, so the clone shares String instances; the two
     * arrays and poster go to Copier with their element class instead of being assigned. The cast
     * throws ClassCastException for any other type.
     */
    override fun clone(from: Any): CollectionInfoWithoutBranding {
        from as CollectionInfoWithoutBranding
        return CollectionInfoWithoutBranding().also {
            it.abstract_field = from.abstract_field
            it.background_color = from.background_color
            it.catalog_count = from.catalog_count
            it.content_paid_types = Copier.cloneArray(from.content_paid_types, ContentPaidType::class.java)
            it.id = from.id
            it.images = Copier.cloneArray(from.images, Image::class.java)
            it.poster = Copier.cloneObject(Image::class.java, from.poster)
            it.purchasable = from.purchasable
            it.restrict = from.restrict
            it.title = from.title
        }
    }

    override fun create(): CollectionInfoWithoutBranding {
        return CollectionInfoWithoutBranding()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<CollectionInfoWithoutBranding>(count)
    }

    override fun equals(src1: BaseValue, src2: Any): Boolean {
        src1 as CollectionInfoWithoutBranding
        src2 as CollectionInfoWithoutBranding
        // Arrays.equals compares the arrays element by element with each element's equals and
        // treats two null arrays as equal, while poster uses its own equals; the same ten fields
        // are hashed below, so equal objects give equal hashes.
        return src1.abstract_field == src2.abstract_field && src1.background_color == src2.background_color && src1.catalog_count == src2.catalog_count && Arrays.equals(src1.content_paid_types, src2.content_paid_types) && src1.id == src2.id && Arrays.equals(src1.images, src2.images) && src1.poster == src2.poster && src1.purchasable == src2.purchasable && src1.restrict == src2.restrict && src1.title == src2.title
    }

    override fun hashCode(src: BaseValue): Int {
        src as CollectionInfoWithoutBranding
        // A 31-based fold in the same field order as equals; null references add 0 and purchasable
        // adds 1231 or 1237, the values Boolean.hashCode uses. Example: abstract_field null makes
        // the first step 1*31+0 = 31.
        var result = 1
        result = result * 31 + (src.abstract_field?.hashCode() ?: 0)
        result = result * 31 + (src.background_color?.hashCode() ?: 0)
        result = result * 31 + src.catalog_count
        result = result * 31 + Arrays.hashCode(src.content_paid_types)
        result = result * 31 + src.id
        result = result * 31 + Arrays.hashCode(src.images)
        result = result * 31 + (src.poster?.hashCode() ?: 0)
        result = result * 31 + if (src.purchasable) 1231 else 1237
        result = result * 31 + src.restrict
        result = result * 31 + (src.title?.hashCode() ?: 0)
        return result
    }

    override fun write(src: Any, parcel: Parcel) {
        src as CollectionInfoWithoutBranding
        // Fields go out in alphabetical order of their Kotlin names; read below must consume them
        // in this same order, so adding, removing or reordering one field means editing both
        // methods together.
        parcel.writeString(src.abstract_field)
        parcel.writeString(src.background_color)
        parcel.writeInt(src.catalog_count)
        // The enum array has its own Serializer pair; only the read side is given the
        // ContentPaidType class.
        Serializer.writeEnumArray(parcel, src.content_paid_types)
        parcel.writeInt(src.id)
        Serializer.writeArray(parcel, src.images, Image::class.java)
        Serializer.write(parcel, src.poster, Image::class.java)
        parcel.writeBoolean(src.purchasable)
        parcel.writeInt(src.restrict)
        parcel.writeString(src.title)
    }

    override fun read(src: Any, parcel: Parcel) {
        src as CollectionInfoWithoutBranding
        // Fills the instance passed in rather than returning a new one, taking one Parcel value
        // per field in write's order.
        src.abstract_field = parcel.readString()
        src.background_color = parcel.readString()
        src.catalog_count = parcel.readInt()
        src.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java)
        src.id = parcel.readInt()
        src.images = Serializer.readArray(parcel, Image::class.java)
        src.poster = Serializer.read(parcel, Image::class.java)
        src.purchasable = parcel.readBoolean()
        src.restrict = parcel.readInt()
        src.title = parcel.readString()
    }

    override fun read(fieldName: String, src: Any, jp: JsonParser,
                      node: JsonNode?): Boolean {
        src as CollectionInfoWithoutBranding
        // Dispatches on the raw JSON name; it returns true when the field was consumed and false
        // for any other name, making no parser call in that case so the caller can handle or skip
        // the value.
        when (fieldName) {
            "catalog_count" -> {
                src.catalog_count = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "images" -> {
                src.images = JacksonJsoner.readArray(jp, node, Image::class.java)
                return true
            }
            "poster" -> {
                src.poster = JacksonJsoner.readObject(jp, node, Image::class.java)
                return true
            }
            "restrict" -> {
                src.restrict = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "content_paid_types" -> {
                src.content_paid_types = JacksonJsoner.readEnumArray(jp, ContentPaidType::class.java)
                return true
            }
            "id" -> {
                src.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "title" -> {
                // Jackson's getValueAsString gives null for a JSON null, so title can come back
                // null.
                src.title = jp.valueAsString
                return true
            }
            "purchasable" -> {
                src.purchasable = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "abstract" -> {
                // The JSON key abstract fills abstract_field, the same name used in
                // getFieldsParameter.
                src.abstract_field = jp.valueAsString
                return true
            }
            "background_color" -> {
                src.background_color = jp.valueAsString
                return true
            }
        }
        return false
    }

}
