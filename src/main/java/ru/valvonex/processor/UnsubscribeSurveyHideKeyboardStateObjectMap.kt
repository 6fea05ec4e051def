/*
 * Gives UnsubscribeSurveyHideKeyboardState a map with no fields: every instance equals every
 * other, the hash is always 1, and nothing goes into or comes out of a Parcel. Write and read
 * still match, each handling zero values, so the object can sit inside a larger Parcel without
 * shifting what follows.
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
import ru.valvonex.models.screen.state.UnsubscribeSurveyHideKeyboardState

/**
 * Maps UnsubscribeSurveyHideKeyboardState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class UnsubscribeSurveyHideKeyboardStateObjectMap : ObjectMap<UnsubscribeSurveyHideKeyboardState> {
    override fun create(): Any = UnsubscribeSurveyHideKeyboardState()

    override fun createArray(size: Int): Array<UnsubscribeSurveyHideKeyboardState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        // The cast still runs, so passing another type fails with ClassCastException even though
        // no field is copied.
        val o = obj as UnsubscribeSurveyHideKeyboardState
        val c = UnsubscribeSurveyHideKeyboardState()
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as UnsubscribeSurveyHideKeyboardState
        val other = obj as UnsubscribeSurveyHideKeyboardState
        // With no fields to compare, any two instances of this type are equal.
        return true
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as UnsubscribeSurveyHideKeyboardState
        var result = 1
        // 1 is the seed of the 31-based hash with no field folded in.
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as UnsubscribeSurveyHideKeyboardState
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as UnsubscribeSurveyHideKeyboardState
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as UnsubscribeSurveyHideKeyboardState
        // No JSON name matches, so every call returns false.
        when (name) {
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 1222300131
}
