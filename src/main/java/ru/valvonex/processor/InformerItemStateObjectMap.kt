/*
 * Maps InformerItemState, which has an int color, an isVisible flag and a text string, between a
 * Parcel, JSON and copies, and gives it equality and hashing. write emits color, isVisible and
 * text, and the Parcel read takes them in the same order. The JSON read sets one property per
 * recognised camelCase name and parses color with tryParseInteger.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.InformerItemState

class InformerItemStateObjectMap : ObjectMap<InformerItemState> {
    override fun create(): InformerItemState {
        return InformerItemState()
    }

    /**
     * All fields are assigned directly, so text is shared with source.
     */
    override fun clone(source: Any): InformerItemState {
        val s = source as InformerItemState
        val res = InformerItemState()
        res.color = s.color
        res.isVisible = s.isVisible
        res.text = s.text
        return res
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InformerItemState>(size)
    }

    /**
     * The order must match write so that each value lands in its own field.
     */
    override fun read(obj: Any, p: Parcel) {
        val s = obj as InformerItemState
        s.color = p.readInt()
        Serializer.VERSION_MIGRATION_MAP
        s.isVisible = p.readBoolean()
        s.text = p.readString()
    }

    override fun getCurrentVersion(): Int {
        return 2095784121
    }

    override fun write(obj: Any, p: Parcel) {
        val s = obj as InformerItemState
        p.writeInt(s.color)
        Serializer.VERSION_MIGRATION_MAP
        p.writeBoolean(s.isVisible)
        p.writeString(s.text)
    }

    /**
     * color and isVisible are compared with ==, and text with the null-tolerant Objects.equals.
     */
    override fun equals(value: BaseValue, other: Any): Boolean {
        val s = value as InformerItemState
        val s2 = other as InformerItemState
        return s.color == s2.color &&
                s.isVisible == s2.isVisible &&
                java.util.Objects.equals(s.text, s2.text)
    }

    /**
     * Example: color 0, isVisible true and text null give ((0+31)*31 + 1231)*31 + 0 = 67952.
     */
    override fun hashCode(value: BaseValue): Int {
        val s = value as InformerItemState
        return java.util.Objects.hashCode(s.text) + ((s.color + 31) * 31 + (if (s.isVisible) 1231 else 1237)) * 31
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
        val s = obj as InformerItemState
        val `val`: Boolean
        when (field) {
            "color" -> {
                `val` = true
                s.color = JacksonJsoner.tryParseInteger(p)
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
