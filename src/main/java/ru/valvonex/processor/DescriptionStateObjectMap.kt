package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.DescriptionState

/**
 * Maps DescriptionState: categoryTitle and description, both nullable Strings.
 */
@StabilityInferred(parameters = 0)
class DescriptionStateObjectMap : ObjectMap<DescriptionState> {
    override fun read(
        field: String,
        value: DescriptionState,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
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
                return false
            }
        }
    }

    /**
     * Read below takes categoryTitle first, then description. Both are Strings, so swapping the
     * order would not fail, it would only mix up the values.
     */
    override fun write(value: DescriptionState, parcel: Parcel) {
        parcel.writeString(value.categoryTitle)
        parcel.writeString(value.description)
    }

    override fun read(value: DescriptionState, parcel: Parcel) {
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

    override fun clone(value: DescriptionState): DescriptionState {
        // The Strings are immutable, so copying the references gives an independent state.
        val cloned = DescriptionState()
        cloned.categoryTitle = value.categoryTitle
        cloned.description = value.description
        return cloned
    }

    override fun equals(v1: DescriptionState, v2: DescriptionState): Boolean {
        if (!Objects.equals(v1.categoryTitle, v2.categoryTitle)) return false
        if (!Objects.equals(v1.description, v2.description)) return false
        return true
    }

    override fun hashCode(value: DescriptionState): Int {
        // With both fields null, the hash is 31 * (31 * 1 + 0) + 0 = 961.
        var hash = 1
        hash = 31 * hash + Objects.hashCode(value.categoryTitle)
        hash = 31 * hash + Objects.hashCode(value.description)
        return hash
    }

    override fun createArray(size: Int): Array<DescriptionState?> {
        return arrayOfNulls(size)
    }
}
