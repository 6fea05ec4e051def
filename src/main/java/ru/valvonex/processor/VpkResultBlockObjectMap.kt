/*
 * Converts VpkResultBlock values to and from JSON and a Parcel, makes copies of them, and compares
 * and hashes them field by field. JSON arrives one key at a time through the keyed read, which
 * fills the matching property and reports whether it knew the key. The Parcel read and write
 * handle the same eight properties in one fixed order, and the Parcel stores no keys, so a value
 * can only be restored if both methods keep that order. Nested image, badge and button values go
 * to JacksonJsoner, Serializer or Copier along with their classes, while ids and strings are
 * assigned directly.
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
import ru.valvonex.models.Control
import ru.valvonex.models.VpkBadge
import ru.valvonex.models.popupnotification.VpkImage
import ru.valvonex.models.popupnotification.VpkResultBlock

class VpkResultBlockObjectMap : ObjectMap<VpkResultBlock> {
    override fun getCurrentVersion(): Int = -2085915109

    /**
     * Comma-separated list of the eight JSON keys that the keyed read accepts, in the same
     * alphabetical order as its branches; a key added to read belongs in this list too.
     */
    override fun getFieldsParameter(): String =
        "background_collection_id,background_img,badge,buttons,buttons_block_text,collection_id,text,title"

    override fun create(): VpkResultBlock = VpkResultBlock()

    /**
     * Gives a VpkResultBlock-typed array of the requested size with every slot null, for the
     * caller to fill.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<VpkResultBlock>(size)

    /**
     * Called with the parser on the value of one key; true means the key matched a property and
     * was consumed, false means the key is not a field of this type and the object was not
     * changed.
     */
    override fun read(key: String, o: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val obj = o as VpkResultBlock
        return when (key) {
            "background_collection_id" -> {
                // Both id keys go through tryParseLong rather than reading the token's number
                // directly.
                obj.backgroundCollectionId = JacksonJsoner.tryParseLong(jp)
                true
            }

            "background_img" -> {
                obj.backgroundImg = JacksonJsoner.readObject(jp, node, VpkImage::class.java)
                true
            }

            "badge" -> {
                obj.badge = JacksonJsoner.readObject(jp, node, VpkBadge::class.java)
                true
            }

            "buttons" -> {
                obj.buttons = JacksonJsoner.readArray(jp, node, Control::class.java)
                true
            }

            "buttons_block_text" -> {
                // valueAsString returns the token's text, or null when the JSON value is null.
                obj.buttonsBlockText = jp.valueAsString
                true
            }

            "collection_id" -> {
                obj.collectionId = JacksonJsoner.tryParseLong(jp)
                true
            }

            "text" -> {
                obj.text = jp.valueAsString
                true
            }

            "title" -> {
                obj.title = jp.valueAsString
                true
            }

            else -> false
        }
    }

    /**
     * Reads in exactly the order write uses; because the parcel has no keys, skipping or
     * reordering one line here shifts every field after it.
     */
    override fun read(o: Any, parcel: Parcel) {
        val obj = o as VpkResultBlock
        obj.backgroundCollectionId = parcel.readLong()
        obj.backgroundImg = Serializer.read(parcel, VpkImage::class.java)
        obj.badge = Serializer.read(parcel, VpkBadge::class.java)
        obj.buttons = Serializer.readArray(parcel, Control::class.java)
        obj.buttonsBlockText = parcel.readString()
        obj.collectionId = parcel.readLong()
        obj.text = parcel.readString()
        obj.title = parcel.readString()
    }

    /**
     * The order of these eight writes is the stored format: backgroundCollectionId, backgroundImg,
     * badge, buttons, buttonsBlockText, collectionId, text, title.
     */
    override fun write(o: Any, parcel: Parcel) {
        val obj = o as VpkResultBlock
        parcel.writeLong(obj.backgroundCollectionId)
        Serializer.write(parcel, obj.backgroundImg, VpkImage::class.java)
        Serializer.write(parcel, obj.badge, VpkBadge::class.java)
        Serializer.writeArray(parcel, obj.buttons, Control::class.java)
        parcel.writeString(obj.buttonsBlockText)
        parcel.writeLong(obj.collectionId)
        parcel.writeString(obj.text)
        parcel.writeString(obj.title)
    }

    /**
     * Returns a new VpkResultBlock; the image, badge and button array go through Copier with their
     * classes, while the ids and strings are assigned as is, which is enough because Long and
     * String values are immutable.
     */
    override fun clone(o: Any): VpkResultBlock {
        val obj = o as VpkResultBlock
        return VpkResultBlock().also {
            it.backgroundCollectionId = obj.backgroundCollectionId
            it.backgroundImg = Copier.cloneObject(VpkImage::class.java, obj.backgroundImg)
            it.badge = Copier.cloneObject(VpkBadge::class.java, obj.badge)
            it.buttons = Copier.cloneArray(obj.buttons, Control::class.java)
            it.buttonsBlockText = obj.buttonsBlockText
            it.collectionId = obj.collectionId
            it.text = obj.text
            it.title = obj.title
        }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val obj = value as VpkResultBlock
        val obj1 = o as VpkResultBlock
        // Arrays.equals compares the buttons element by element, because Kotlin == on arrays only
        // checks whether they are the same reference.
        return obj.backgroundCollectionId == obj1.backgroundCollectionId &&
                obj.backgroundImg == obj1.backgroundImg &&
                obj.badge == obj1.badge &&
                Arrays.equals(obj.buttons, obj1.buttons) &&
                obj.buttonsBlockText == obj1.buttonsBlockText &&
                obj.collectionId == obj1.collectionId &&
                obj.text == obj1.text &&
                obj.title == obj1.title
    }

    /**
     * Uses the usual multiply-by-31 scheme over the same eight properties that equals checks, so
     * blocks that are equal get equal hashes; a null property adds 0.
     */
    override fun hashCode(value: BaseValue): Int {
        val obj = value as VpkResultBlock
        var hash = 1
        // toInt keeps only the low 32 bits of the id, so 4294967297 (2^32 + 1) adds 1, the same as
        // an id of 1.
        hash = 31 * hash + (obj.backgroundCollectionId?.toInt() ?: 0)
        hash = 31 * hash + Objects.hashCode(obj.backgroundImg)
        hash = 31 * hash + Objects.hashCode(obj.badge)
        hash = 31 * hash + Arrays.hashCode(obj.buttons)
        hash = 31 * hash + Objects.hashCode(obj.buttonsBlockText)
        hash = 31 * hash + (obj.collectionId?.toInt() ?: 0)
        hash = 31 * hash + Objects.hashCode(obj.text)
        hash = 31 * hash + Objects.hashCode(obj.title)
        return hash
    }
}
