/*
 * Handles the single field tries_left of a BeginConfirmation, which is kept as a string in every
 * form. clone copies the reference, the Parcel stores it with writeString and readString, and JSON
 * fills it from the key tries_left. equals and hashCode look only at that field, so they stay
 * consistent with each other.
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
import ru.valvonex.models.kotlinmodels.BeginConfirmation

/**
 * Maps BeginConfirmation to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class BeginConfirmationObjectMap : ObjectMap<BeginConfirmation> {
    override fun create(): Any = BeginConfirmation()

    override fun createArray(size: Int): Array<BeginConfirmation?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as BeginConfirmation
        val c = BeginConfirmation()
        c.tries_left = o.tries_left
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as BeginConfirmation
        val other = obj as BeginConfirmation
        return o.tries_left == other.tries_left
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as BeginConfirmation
        var result = 1
        // A null tries_left contributes 0, so the hash is 31.
        result = result * 31 + Objects.hashCode(o.tries_left)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as BeginConfirmation
        parcel.writeString(o.tries_left)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as BeginConfirmation
        // This must match the single writeString in write, so a field added to one method must go
        // into the other at the same position.
        o.tries_left = parcel.readString()
    }

    /**
     * The value is read with parser.valueAsString, so a JSON number such as 3 is stored as the
     * string "3", while a JSON null, object or array leaves null.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as BeginConfirmation
        when (name) {
            "tries_left" -> o.tries_left = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "tries_left"

    override fun getCurrentVersion(): Int = 1794485116
}
