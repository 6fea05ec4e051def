/*
 * Maps a VpkBottomBlock, which holds one background image object and an array of VpkText, between
 * JSON, a Parcel and copies. Nested values are handed on with their element class: JSON parsing
 * goes to JacksonJsoner, Parcel transfer to Serializer and copying to Copier. The Parcel read
 * order, backgroundUrl then texts, must mirror write.
 */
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
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.popupnotification.VpkBottomBlock
import ru.valvonex.models.popupnotification.VpkText

class VpkBottomBlockObjectMap : ObjectMap<VpkBottomBlock> {
    override fun getCurrentVersion(): Int {
        return 2022268799
    }

    override fun create(): VpkBottomBlock {
        return VpkBottomBlock()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpkBottomBlock>(size)
    }

    override fun read(
        ValueName: String,
        value: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        value as VpkBottomBlock
        // The JSON key background_url fills the backgroundUrl property. Any name other than the
        // two below returns false and leaves the value untouched.
        when (ValueName) {
            "texts" -> {
                value.texts = JacksonJsoner.readArray(
                    parser,
                    node,
                    VpkText::class.java
                )
                return true
            }

            "background_url" -> {
                value.backgroundUrl = JacksonJsoner.readObject(
                    parser,
                    node,
                    SimpleImageUrl::class.java
                )
                return true
            }
        }
        return false
    }

    override fun getFieldsParameter(): String {
        // Entries are comma-separated. An entry written as name.a-b-c lists the sub-fields
        // requested for that nested object, here the image fields and the text's size and text.
        return "background_url.background_img_type-height-type-url-width,texts.size-text"
    }

    override fun read(value: Any, parcel: Parcel) {
        value as VpkBottomBlock
        value.backgroundUrl = Serializer.read(parcel, SimpleImageUrl::class.java)
        value.texts = Serializer.readArray(parcel, VpkText::class.java)
    }

    override fun clone(value: Any): VpkBottomBlock {
        value as VpkBottomBlock
        val clone: VpkBottomBlock = VpkBottomBlock()
        // The nested object and the array go through Copier with their class, rather than being
        // assigned directly as the plain string fields of the simpler maps are.
        clone.backgroundUrl = Copier.cloneObject(
            SimpleImageUrl::class.java,
            value.backgroundUrl
        )
        clone.texts = Copier.cloneArray(value.texts, VpkText::class.java)
        return clone
    }

    override fun write(value: Any, parcel: Parcel) {
        value as VpkBottomBlock
        Serializer.write(parcel, value.backgroundUrl, SimpleImageUrl::class.java)
        Serializer.writeArray(parcel, value.texts, VpkText::class.java)
    }

    override fun equals(value: BaseValue, o: Any?): Boolean {
        value as VpkBottomBlock
        val `object`: VpkBottomBlock = o as VpkBottomBlock
        // Arrays.equals compares texts element by element and treats two null arrays as equal.
        // Objects.equals does the same null-tolerant check for backgroundUrl.
        return (Objects.equals(value.backgroundUrl, `object`.backgroundUrl) && Arrays.equals(
            value.texts,
            `object`.texts
        ))
    }

    override fun hashCode(value: BaseValue): Int {
        value as VpkBottomBlock
        // Folds the same two fields as equals. With both fields null, Objects.hashCode and
        // Arrays.hashCode give 0, so the result is 1*31*31 = 961.
        var hash: Int = 1
        hash = hash * 31 + Objects.hashCode(value.backgroundUrl)
        hash = hash * 31 + Arrays.hashCode(value.texts)
        return hash
    }
}
