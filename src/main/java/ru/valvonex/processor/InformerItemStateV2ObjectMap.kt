/*
 * Maps InformerItemStateV2, whose color is a string rather than the int in InformerItemState,
 * between a Parcel, JSON and copies, with equality and hashing. write emits color, isVisible and
 * text, and the Parcel read takes them in that order, so color is read with readString. In JSON,
 * color is taken as the parser's string value and not parsed as an integer.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.InformerItemStateV2

class InformerItemStateV2ObjectMap : ObjectMap<InformerItemStateV2> {
    override fun create(): InformerItemStateV2 {
        return InformerItemStateV2()
    }

    /**
     * Fields are assigned directly, so the copy shares the color and text references with source.
     */
    override fun clone(source: Any): InformerItemStateV2 {
        val s = source as InformerItemStateV2
        val res = InformerItemStateV2()
        res.color = s.color
        res.isVisible = s.isVisible
        res.text = s.text
        return res
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InformerItemStateV2>(size)
    }

    /**
     * The order must match write, with color first and read as a string.
     */
    override fun read(obj: Any, p: Parcel) {
        val s = obj as InformerItemStateV2
        s.color = p.readString()
        Serializer.VERSION_MIGRATION_MAP
        s.isVisible = p.readBoolean()
        s.text = p.readString()
    }

    override fun getCurrentVersion(): Int {
        return 84043997
    }

    override fun write(obj: Any?, p: Parcel) {
        val s = obj as InformerItemStateV2
        p.writeString(s.color)
        Serializer.VERSION_MIGRATION_MAP
        p.writeBoolean(s.isVisible)
        p.writeString(s.text)
    }

    /**
     * color and text are compared with Objects.equals, so two nulls count as equal. isVisible is
     * compared with ==.
     */
    override fun equals(value: BaseValue, other: Any): Boolean {
        val s = value as InformerItemStateV2
        val s2 = other as InformerItemStateV2
        return java.util.Objects.equals(s.color, s2.color) &&
                s.isVisible == s2.isVisible &&
                java.util.Objects.equals(s.text, s2.text)
    }

    /**
     * A null color or text contributes 0. With both null and isVisible false the result is
     * ((0+31)*31 + 1237)*31 = 2198*31 = 68138.
     */
    override fun hashCode(value: BaseValue): Int {
        val s = value as InformerItemStateV2
        return java.util.Objects.hashCode(s.text) + ((java.util.Objects.hashCode(s.color) + 31) * 31 + (if (s.isVisible) 1231 else 1237)) * 31
    }

    /**
     * Returns false for names other than color, isVisible and text, leaving obj unchanged.
     */
    override fun read(
        field: String,
        obj: Any,
        p: JsonParser,
        node: JsonNode
    ): Boolean {
        val s = obj as InformerItemStateV2
        val `val`: Boolean
        when (field) {
            "color" -> {
                `val` = true
                s.color = p.valueAsString
            }

            "isVisible" -> {
                `val` = true
                s.isVisible = JacksonJsoner.tryParseBoolean(p)
            }

            "text" -> {
                `val` = true
                s.text = p.valueAsString
            }

            else -> `val` = false
        }
        return `val`
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
