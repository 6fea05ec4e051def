/*
 * Maps VpkBackgroundImage's single url string between the JSON key "url", a Parcel and new
 * instances, comparing and hashing by url alone. Unlike the other maps above, getFieldsParameter
 * returns a non-null value, the name of that one field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.popupnotification.VpkBackgroundImage

class VpkBackgroundImageObjectMap : ObjectMap<VpkBackgroundImage> {
    override fun create(): VpkBackgroundImage {
        return VpkBackgroundImage()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<VpkBackgroundImage>(count)
    }

    override fun read(
        fieldName: String,
        obj: Any,
        json: JsonParser,
        source: JsonNode?
    ): Boolean {
        obj as VpkBackgroundImage
        when (fieldName) {
            "url" -> obj.url = json.valueAsString?.intern()
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as VpkBackgroundImage
        obj.url = parcel.readString()?.intern()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as VpkBackgroundImage
        parcel.writeString(obj.url)
    }

    override fun clone(source: Any): VpkBackgroundImage {
        source as VpkBackgroundImage
        val obj = create()
        obj.url = source.url
        return obj
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as VpkBackgroundImage
        val b = obj as VpkBackgroundImage
        return Objects.deepEquals(a.url, b.url)
    }
    override fun hashCode(obj: BaseValue): Int {
        obj as VpkBackgroundImage
        // Objects.hashCode gives 0 for a null url and url.hashCode() otherwise, so two images
        // without a url are equal and share hash 0.
        return Objects.hashCode(obj.url)
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        // Returns "url", the same key the JSON read accepts.
        return "url"
    }
}
