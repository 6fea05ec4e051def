/*
 * Handles PersonTabState, a title plus an array of CollectionItemState, for Parcel, JSON, copying,
 * equality and hashing. The array is never walked element by element here: Serializer,
 * JacksonJsoner and Copier each receive it together with CollectionItemState::class.java, while
 * the title is handled directly. The Parcel order is items first and title second, in both write
 * and read(obj, p).
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.PersonTabState

@StabilityInferred(parameters = 0)
class PersonTabStateObjectMap : ObjectMap<PersonTabState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1422070078
    }

    /**
     * items must come off the Parcel before title because write() puts the array first.
     */
    override fun read(obj: Any, p: Parcel) {
        val value = obj as PersonTabState
        value.items = Serializer.readArray(
            p,
            CollectionItemState::class.java
        ) as Array<CollectionItemState>?
        value.title = p.readString()
    }

    /**
     * Recognizes exactly two property names; anything else returns false.
     */
    override fun read(field: String, base: Any, r: JsonParser, context: JsonNode): Boolean {
        val value = base as PersonTabState
        if ("items" == field) {
            value.items = JacksonJsoner.readArray(
                r,
                context,
                CollectionItemState::class.java
            ) as Array<CollectionItemState>?
            return true
        } else if ("title" == field) {
            value.title = r.valueAsString
            return true
        }
        return false
    }

    override fun create(): Any {
        return PersonTabState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PersonTabState>(size)
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as PersonTabState
        Serializer.writeArray(parcel, value.items, CollectionItemState::class.java)
        parcel.writeString(value.title)
    }

    /**
     * items is passed to Copier instead of being assigned, so the new state is not handed the
     * source's array reference.
     */
    override fun clone(obj: Any): Any {
        val source = obj as PersonTabState
        val value = PersonTabState()
        value.items = Copier.cloneArray(
            source.items,
            CollectionItemState::class.java
        ) as Array<CollectionItemState?>?
        value.title = source.title
        return value
    }

    /**
     * contentEquals compares items element by element using each CollectionItemState's equals, and
     * treats two null arrays as equal.
     */
    override fun equals(obj: BaseValue, another: Any?): Boolean {
        val value = obj as PersonTabState
        val v2 = another as PersonTabState?

        if (!value.items.contentEquals(v2!!.items)) return false
        if (!value.title.equals(v2.title)) return false

        return true
    }

    /**
     * contentHashCode combines every element's hash and gives 0 for a null array, so arrays that
     * are equal under contentEquals hash alike, as equals requires.
     */
    override fun hashCode(value: BaseValue): Int {
        val v = value as PersonTabState
        var code = 1
        code = code * 31 + v.items.contentHashCode()
        code = code * 31 + (v.title?.hashCode() ?: 0)

        return code
    }
}
