/*
 * Maps a person's two images, one under the JSON key 0x0 and one under 298x357, between the model,
 * a Parcel and JSON, and gives equality, hashing and copying. Both fields are Image objects, so
 * every operation passes them to the shared helpers with Image::class.java and never touches their
 * fields. The Parcel order is image, then imagePortrait, on both write and read.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.PersonImages

class PersonImagesObjectMap : ObjectMap<PersonImages> {

    /**
     * For each key, the Image fields requested are listed after a dot and joined by hyphens:
     * content_format, id, path, type and url.
     */
    override fun getFieldsParameter(): String? =
        "0x0.content_format-id-path-type-url,298x357.content_format-id-path-type-url"

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<PersonImages>(i) as Array<Any?>
    }

    override fun create() = PersonImages()

    override fun getCurrentVersion() = 1593555564

    override fun equals(value: BaseValue, o: Any): Boolean {
        val images = value as PersonImages
        val other = o as PersonImages
        // Images are compared through their own equals via !=, and two null images count as equal.
        if (images.image != other.image) return false
        if (images.imagePortrait != other.imagePortrait) return false
        return true
    }

    /**
     * Hashes the same two fields as equals; a null image adds 0, so two null images give 31*31 =
     * 961.
     */
    override fun hashCode(value: BaseValue): Int {
        val images = value as PersonImages
        var result = 1
        result = result.times(31) + Objects.hashCode(images.image)
        result = result.times(31) + Objects.hashCode(images.imagePortrait)
        return result
    }

    /**
     * Both images go through Copier.cloneObject instead of plain assignment; portraitClass is the
     * same Image class as imageClass.
     */
    override fun clone(o: Any): Any {
        val source = o as PersonImages
        val copy = PersonImages()
        val image = source.image
        val imageClass = Image::class.java
        val imageCopy = Copier.cloneObject(imageClass, image) as Image?
        copy.image = imageCopy
        val imagePortrait = source.imagePortrait
        val portraitClass = Image::class.java
        val imagePortraitCopy = Copier.cloneObject(portraitClass, imagePortrait) as Image?
        copy.imagePortrait = imagePortraitCopy
        return copy
    }

    /**
     * Makes two Serializer.write calls with the same class. Nothing but their order tells image
     * from imagePortrait when read(o, parcel) reads them back.
     */
    override fun write(o: Any, parcel: Parcel) {
        val images = o as PersonImages
        val image = images.image
        Serializer.write(parcel, image, Image::class.java)
        val imagePortrait = images.imagePortrait
        Serializer.write(parcel, imagePortrait, Image::class.java)
    }

    override fun read(o: Any, parcel: Parcel) {
        val images = o as PersonImages
        val imageClass = Image::class.java
        val image = Serializer.read(parcel, imageClass) as Image?
        images.image = image
        val portraitClass = Image::class.java
        val imagePortrait = Serializer.read(parcel, portraitClass) as Image?
        images.imagePortrait = imagePortrait
    }

    /**
     * The keys are the size strings 0x0 and 298x357, which map to image and imagePortrait; other
     * names return false and leave the object unchanged.
     */
    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val images = o as PersonImages
        when (fieldName) {
            "0x0" -> {
                val image = JacksonJsoner.readObject(parser, node, Image::class.java) as Image?
                images.image = image
                return true
            }
            "298x357" -> {
                val imagePortrait = JacksonJsoner.readObject(parser, node, Image::class.java) as Image?
                images.imagePortrait = imagePortrait
                return true
            }
            else -> return false
        }
    }

}
