/*
 * Maps a VpkText, a size enum plus a text string, between JSON, a Parcel and copies; VpkStory and
 * VpkBottomBlock hold arrays of it. The Parcel read and write both go size then text, with the
 * enum handled by Serializer.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.popupnotification.VpkText
import ru.valvonex.models.popupnotification.VpkTextSize

class VpkTextObjectMap : ObjectMap<VpkText> {
    override fun getCurrentVersion(): Int {
        return -426518743
    }

    override fun create(): VpkText {
        return VpkText()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpkText>(size)
    }

    override fun read(
        ValueName: String,
        value: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        value as VpkText
        when (ValueName) {
            "size" -> {
                // size arrives as a JSON string and is turned into a VpkTextSize by
                // JacksonJsoner.readEnum.
                value.size = JacksonJsoner.readEnum(
                    VpkTextSize::class.java,
                    parser.valueAsString
                )
                return true
            }

            "text" -> {
                value.text = parser.valueAsString
                return true
            }
        }
        return false
    }

    override fun getFieldsParameter(): String {
        // Matches the JSON names above; VpkStory and VpkBottomBlock repeat them as
        // texts.size-text.
        return "size,text"
    }

    override fun read(value: Any, parcel: Parcel) {
        value as VpkText
        // Enum first, then the string, exactly as write emits them.
        value.size = Serializer.readEnum(parcel, VpkTextSize::class.java)
        value.text = parcel.readString()
    }

    override fun clone(value: Any): VpkText {
        value as VpkText
        // Reference copies are enough, because the enum constant and the string are both
        // immutable.
        val clone: VpkText = VpkText()
        clone.size = value.size
        clone.text = value.text
        return clone
    }

    override fun write(value: Any, parcel: Parcel) {
        value as VpkText
        Serializer.writeEnum(parcel, value.size)
        parcel.writeString(value.text)
    }

    override fun equals(value: BaseValue, o: Any?): Boolean {
        value as VpkText
        val `object`: VpkText = o as VpkText
        return (Objects.equals(value.size, `object`.size)
                && Objects.equals(value.text, `object`.text))
    }

    override fun hashCode(value: BaseValue): Int {
        value as VpkText
        var hash: Int = 1
        // With both fields null, the result is 961. A size whose hash is h with a null text gives
        // (31+h)*31.
        hash = hash * 31 + Objects.hashCode(value.size)
        hash = hash * 31 + Objects.hashCode(value.text)
        return hash
    }
}
