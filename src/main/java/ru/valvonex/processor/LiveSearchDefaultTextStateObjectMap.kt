/*
 * Maps LiveSearchDefaultTextState, made of the strings hintText and placeholderText, to and from
 * Parcel and JSON, and gives it copying, equality and hashing. Both strings are written and read
 * in the same order, hintText first.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.LiveSearchDefaultTextState

/**
 * Обслуживает операции сериализации, десериализации и клонирования
 */
class LiveSearchDefaultTextStateObjectMap : ObjectMap<LiveSearchDefaultTextState> {
    override fun create(): Any = LiveSearchDefaultTextState()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> =
        arrayOfNulls<LiveSearchDefaultTextState>(size) as Array<Any?>

    /**
     * Must read hintText before placeholderText, matching write below.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as LiveSearchDefaultTextState
        obj.hintText = parcel.readString()
        obj.placeholderText = parcel.readString()
    }

    override fun read(
        field: String,
        obj: Any,
        jp: JsonParser,
        tree: JsonNode?
    ): Boolean {
        obj as LiveSearchDefaultTextState
        return when (field) {
            "hintText" -> {
                // The text is taken straight from the parser with no helper. A JSON null, an
                // object or an array yields null here.
                obj.hintText = jp.valueAsString
                true
            }
            "placeholderText" -> {
                obj.placeholderText = jp.valueAsString
                true
            }
            else -> false
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as LiveSearchDefaultTextState
        parcel.writeString(obj.hintText)
        parcel.writeString(obj.placeholderText)
    }

    /**
     * Strings are assigned rather than copied, because String instances are immutable.
     */
    override fun clone(obj: Any): Any {
        obj as LiveSearchDefaultTextState
        val copy = LiveSearchDefaultTextState()
        copy.hintText = obj.hintText
        copy.placeholderText = obj.placeholderText
        return copy
    }

    override fun equals(obj: BaseValue, another: Any): Boolean {
        obj as LiveSearchDefaultTextState
        another as LiveSearchDefaultTextState
        return when {
            // Objects.equals treats two nulls as equal, so instances with both fields null compare
            // equal.
            Objects.equals(obj.hintText, another.hintText) && Objects.equals(obj.placeholderText, another.placeholderText) -> {
                true
            }
            else -> {
                false
            }
        }
    }

    override fun getCurrentVersion(): Int = -185892020

    override fun getFieldsParameter(): String? = null

    override fun hashCode(obj: BaseValue): Int {
        obj as LiveSearchDefaultTextState
        // Objects.hashCode gives 0 for null, so with both strings null the result is 31, then 31 *
        // 31 = 961.
        var result = 31 + Objects.hashCode(obj.hintText)
        result = 31 * result + Objects.hashCode(obj.placeholderText)
        return result
    }
}
