/*
 * Maps DescriptionState's two strings, categoryTitle and description, between JSON fields, a
 * Parcel and in-memory copies, with equality and hashing over both. The parcel write and read
 * visit the fields in the same order, categoryTitle first, because nothing in the stream names
 * them.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.DescriptionState

@StabilityInferred(parameters = 0)
class DescriptionStateObjectMap : ObjectMap<DescriptionState> {
    override fun read(
        field: String,
        value: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        value as DescriptionState
        when (field) {
            "categoryTitle" -> {
                value.categoryTitle = parser.valueAsString
                return true
            }
            "description" -> {
                value.description = parser.valueAsString
                return true
            }
            else -> {
                // Any other JSON field name returns false and leaves the value unchanged.
                return false
            }
        }
    }

    override fun write(value: Any, parcel: Parcel) {
        value as DescriptionState
        parcel.writeString(value.categoryTitle)
        parcel.writeString(value.description)
    }

    override fun read(value: Any, parcel: Parcel) {
        value as DescriptionState
        value.categoryTitle = parcel.readString()
        value.description = parcel.readString()
    }

    override fun getCurrentVersion(): Int {
        return -185892020
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): DescriptionState {
        return DescriptionState()
    }

    override fun clone(value: Any): DescriptionState {
        value as DescriptionState
        val cloned = DescriptionState()
        // Both fields are immutable strings, so copying references yields an independent clone.
        cloned.categoryTitle = value.categoryTitle
        cloned.description = value.description
        return cloned
    }

    override fun equals(v1: BaseValue, v2: Any): Boolean {
        v1 as DescriptionState
        v2 as DescriptionState
        // Objects.equals treats two null strings as equal and a null against text as different.
        if (!Objects.equals(v1.categoryTitle, v2.categoryTitle)) return false
        if (!Objects.equals(v1.description, v2.description)) return false
        return true
    }

    override fun hashCode(value: BaseValue): Int {
        value as DescriptionState
        // With both strings null the fold gives 31*(31*1+0)+0 = 961.
        var hash = 1
        hash = 31 * hash + Objects.hashCode(value.categoryTitle)
        hash = 31 * hash + Objects.hashCode(value.description)
        return hash
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Array of the given length with every slot null; zero yields an empty array.
        return arrayOfNulls<DescriptionState>(size)
    }
}
