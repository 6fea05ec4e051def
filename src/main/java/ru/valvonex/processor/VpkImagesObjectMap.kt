/*
 * Maps VpkImages, which holds a single imageUrl string, to and from a Parcel and the JSON key
 * "image_url", with equality, hashing and cloning based on that one field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.popupnotification.VpkImages

class VpkImagesObjectMap : ObjectMap<VpkImages> {
    override fun create(): Any {
        return VpkImages()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpkImages>(size)
    }

    override fun read(o: Any, parcel: Parcel) {
        (o as VpkImages).imageUrl = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        parcel.writeString((o as VpkImages).imageUrl)
    }

    /**
     * Only "image_url" is consumed; every other key returns false and changes nothing.
     */
    override fun read(key: String, o: Any, parser: JsonParser, rootNode: JsonNode): Boolean {
        val vpkImages = o as VpkImages
        return when (key) {
            "image_url" -> {
                vpkImages.imageUrl = parser.valueAsString
                true
            }

            else -> {
                false
            }
        }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        return Objects.equals((value as VpkImages).imageUrl, (o as VpkImages).imageUrl)
    }

    /**
     * Assigning the string directly is enough for the clone, because strings are immutable.
     */
    override fun clone(o: Any): Any {
        val vpkImages = o as VpkImages
        val vpkImages2 = VpkImages()
        vpkImages2.imageUrl = vpkImages.imageUrl
        return vpkImages2
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String {
        return "image_url"
    }

    override fun hashCode(value: BaseValue): Int {
        // Same formula as VpkIconObjectMap: a null imageUrl hashes to 31, and otherwise the result
        // is the string's hash plus 31.
        return Objects.hashCode((value as VpkImages).imageUrl) + 31
    }
}
