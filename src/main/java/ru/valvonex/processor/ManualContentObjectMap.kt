/*
 * Moves a ManualContent, made of an id, a type and an array of ManualContentImage, between a
 * Parcel, JSON and copies, and bases equality and the hash on all three. Both parcel directions
 * use the order id, images, type, and the array goes to Serializer together with its element
 * class. On the JSON side, the images key reads the whole array in one call through JacksonJsoner.
 * clone, equals and hashCode treat images by content: Copier copies it, and contentEquals and
 * contentHashCode compare and hash it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ManualContent
import ru.valvonex.models.content.ManualContentImage

class ManualContentObjectMap : ObjectMap<ManualContent> {
    override fun create(): ManualContent = ManualContent()

    override fun read(obj: Any, parcel: Parcel) {
        obj as ManualContent
        obj.id = parcel.readInt()
        obj.images = Serializer.readArray(parcel, ManualContentImage::class.java)
        obj.type = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as ManualContent
        parcel.writeInt(obj.id)
        Serializer.writeArray(parcel, obj.images, ManualContentImage::class.java)
        parcel.writeString(obj.type)
    }

    /**
     * Unlike the image map, key is non-null here. An unknown key returns false and leaves obj
     * untouched.
     */
    override fun read(key: String, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        obj as ManualContent?
        when (key) {
            "type" -> {
                obj!!.type = parser!!.valueAsString
                return true
            }

            "id" -> {
                obj!!.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "images" -> {
                obj!!.images = JacksonJsoner.readArray(parser, node, ManualContentImage::class.java)
                return true
            }

            else -> return false
        }
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ManualContent>(size)

    override fun clone(other: Any): ManualContent {
        other as ManualContent
        val cloneObj = ManualContent()
        cloneObj.id = other.id
        // Only the array goes through Copier.cloneArray; id and type are assigned directly.
        cloneObj.images = Copier.cloneArray(other.images, ManualContentImage::class.java)

        cloneObj.type = other.type
        return cloneObj
    }

    override fun equals(ref: BaseValue, obj: Any): Boolean {
        val objOne = ref as ManualContent
        val objTwo = obj as ManualContent

        // contentEquals compares images element by element, in order, so two distinct arrays that
        // hold equal images in the same order count as equal.
        return objOne.id == objTwo.id &&
                objOne.images.contentEquals(objTwo.images) &&
                objOne.type == objTwo.type
    }

    override fun hashCode(value: BaseValue): Int {
        var result = 1

        result = 31 * result + (value as ManualContent).id
        // contentHashCode folds each element's hash, which keeps the hash consistent with the
        // content-based equals above.
        result = 31 * result + (value as ManualContent).images.contentHashCode()
        return 31 * result + ((value as ManualContent).type?.hashCode() ?: 0)
    }

    override fun getCurrentVersion(): Int = -293808080

    /**
     * After images., the element fields order and url are joined by '-' instead of ','. These are
     * the same two names that ManualContentImageObjectMap lists.
     */
    override fun getFieldsParameter(): String = "id,type,images.order-url"
}
