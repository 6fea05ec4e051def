/*
 * Supplies SuperVpkQuizState's mapping hooks around one field, slides, a nullable ImmutableArray
 * of VpkSlide. clone rebuilds the wrapper around a copy from Copier, and equals and hashCode rely
 * on the wrapper's own equality and hash. The Parcel and JSON hooks move no fields.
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
import ru.valvonex.models.popupnotification.VpkSlide
import ru.valvonex.models.screen.state.SuperVpkQuizState
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Maps SuperVpkQuizState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SuperVpkQuizStateObjectMap : ObjectMap<SuperVpkQuizState> {
    override fun create(): Any = SuperVpkQuizState()

    override fun createArray(size: Int): Array<SuperVpkQuizState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as SuperVpkQuizState
        // A null slides stays null through the safe call. Otherwise the inner array is copied by
        // Copier.cloneArray and wrapped in a new ImmutableArray, so the clone doesn't share the
        // wrapper object with the source.
        val c = SuperVpkQuizState(slides = o.slides?.let { ImmutableArray(Copier.cloneArray(it.array, VpkSlide::class.java)) })
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SuperVpkQuizState
        val other = obj as SuperVpkQuizState
        // Uses ImmutableArray's equals, not Arrays.equals, so how elements are compared is
        // whatever that wrapper defines.
        return o.slides == other.slides
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SuperVpkQuizState
        var result = 1
        // Objects.hashCode gives 0 when slides is null, so a state without slides hashes to 31.
        result = result * 31 + Objects.hashCode(o.slides)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SuperVpkQuizState
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SuperVpkQuizState
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SuperVpkQuizState
        // No key is matched, so every name returns false and the object is left unchanged.
        when (name) {
            else -> return false
        }
        return true
    }

    /**
     * Null, in line with the JSON reader above accepting no names.
     */
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -251044799
}
