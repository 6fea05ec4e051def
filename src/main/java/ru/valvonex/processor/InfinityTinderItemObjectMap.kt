package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.content.Image
import ru.valvonex.models.papirus.infinity.InfinityCatalogueKind
import ru.valvonex.models.papirus.infinity.InfinityTinderItem

/**
 * Maps InfinityTinderItem (int id, catalogue kind enum, two Image arrays and a title) to and from
 * parcels and JSON and supplies its clone, equality and hash. Each method walks the fields in the
 * order id, kind, promoImages, thumbs, title, and the parcel read must mirror the parcel write
 * exactly. The enum and the image arrays go through Serializer, Copier and JacksonJsoner with
 * their class passed in, while id and title are handled inline. The JSON key for promoImages is
 * the snake-case promo_images, which is also what getFieldsParameter returns.
 */
class InfinityTinderItemObjectMap : ObjectMap<InfinityTinderItem> {
    override fun create(): InfinityTinderItem {
        return InfinityTinderItem()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityTinderItem>(size)
    }

    /**
     * Arguments are cast unchecked; kind and title are compared null-safely, and both image arrays
     * element by element, matching Arrays.hashCode below.
     */
    override fun equals(self: BaseValue, other: Any?): Boolean {
        self as InfinityTinderItem
        val o = other as InfinityTinderItem
        if (self.id != o.id) return false
        if (!Objects.equals(self.kind, o.kind)) return false
        if (!self.promoImages.contentEquals(o.promoImages)) return false
        if (!self.thumbs.contentEquals(o.thumbs)) return false
        if (!Objects.equals(self.title, o.title)) return false

        return true
    }

    override fun clone(value: Any): InfinityTinderItem {
        value as InfinityTinderItem
        val otherValue = InfinityTinderItem()
        otherValue.id = value.id
        // kind and title are assigned directly; only the two Image arrays pass through
        // Copier.cloneArray.
        otherValue.kind = value.kind
        otherValue.promoImages = Copier.cloneArray(value.promoImages, Image::class.java)
        otherValue.thumbs = Copier.cloneArray(value.thumbs, Image::class.java)
        otherValue.title = value.title

        return otherValue
    }

    /**
     * Parcel order is int id, enum kind, Image array promoImages, Image array thumbs, string
     * title; write below emits the same sequence, and swapping the two array reads would silently
     * exchange promo images and thumbs.
     */
    override fun read(objectValue: Any, parcel: Parcel) {
        objectValue as InfinityTinderItem
        objectValue.id = parcel.readInt()
        objectValue.kind = Serializer.readEnum(parcel, InfinityCatalogueKind::class.java)
        objectValue.promoImages = Serializer.readArray(parcel, Image::class.java)
        objectValue.thumbs = Serializer.readArray(parcel, Image::class.java)
        objectValue.title = parcel.readString()
    }

    override fun write(objectValue: Any, parcel: Parcel) {
        objectValue as InfinityTinderItem
        parcel.writeInt(objectValue.id)
        Serializer.writeEnum(parcel, objectValue.kind)
        Serializer.writeArray(parcel, objectValue.promoImages, Image::class.java)
        Serializer.writeArray(parcel, objectValue.thumbs, Image::class.java)
        parcel.writeString(objectValue.title)
    }

    override fun read(
        fieldName: String,
        objectValue: Any,
        jp: JsonParser,
        jNode: JsonNode
    ): Boolean {
        objectValue as InfinityTinderItem
        when (fieldName) {
            FIELD_ID -> {
                objectValue.id = JacksonJsoner.tryParseInteger(jp)
            }

            FIELD_KIND -> {
                // kind arrives as a JSON string and is turned into an InfinityCatalogueKind by
                // JacksonJsoner.readEnum.
                objectValue.kind = JacksonJsoner.readEnum(InfinityCatalogueKind::class.java, jp.valueAsString)
            }

            // The JSON key is promo_images, unlike the camel-case property it fills.
            FIELD_PROMO_IMAGES -> {
                objectValue.promoImages = JacksonJsoner.readArray(jp, jNode, Image::class.java)
            }

            FIELD_THUMBS -> {
                objectValue.thumbs = JacksonJsoner.readArray(jp, jNode, Image::class.java)
            }

            FIELD_TITLE -> {
                objectValue.title = jp.valueAsString
            }

            else -> return false
        }
        return true
    }

    override fun getCurrentVersion(): Int {
        return -1636952746
    }

    /**
     * Returns promo_images, the one JSON key in this map that is not spelled like its property;
     * id, kind, thumbs and title all match.
     */
    override fun getFieldsParameter(): String {
        return "promo_images"
    }

    override fun hashCode(value: BaseValue): Int {
        value as InfinityTinderItem
        val prime = 31
        var result = 1
        // Example: id 3 gives 31 * 1 + 3 = 34 before kind, the arrays and title are folded in;
        // null members contribute 0.
        result = prime * result + value.id
        result = prime * result + Objects.hashCode(value.kind)
        result = prime * result + Arrays.hashCode(value.promoImages)
        result = prime * result + Arrays.hashCode(value.thumbs)
        result = prime * result + Objects.hashCode(value.title)
        return result
    }

    companion object {
        private const val FIELD_ID: String = "id"

        private const val FIELD_KIND: String = "kind"

        private const val FIELD_PROMO_IMAGES: String = "promo_images"

        private const val FIELD_THUMBS: String = "thumbs"

        private const val FIELD_TITLE: String = "title"
    }
}
