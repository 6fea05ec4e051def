/*
 * Maps VigoError, a pair of nullable strings, to and from JSON fields and a Parcel, and gives it
 * field-wise clone, equality, hash and text form. write and the Parcel read both keep description
 * before error. Swapping the order on one side alone would exchange the two values on a round
 * trip.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.vigo.VigoError

class VigoErrorObjectMap : ObjectMap<VigoError> {
    override fun clone(source: Any): VigoError {
        source as VigoError
        val out = create()
        out.description = source.description
        out.error = source.error
        return out
    }

    override fun create(): VigoError = VigoError()

    override fun getCurrentVersion(): Int = -185892020

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<VigoError>(count)

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as VigoError
        obj2 as VigoError
        return obj1.description == obj2.description &&
            obj1.error == obj2.error
    }

    /**
     * Uses the same 31-multiplier scheme as the other mappers; with both fields null the result is
     * 31 * (31 + 0) + 0 = 961.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as VigoError
        return 31 * (31 + Objects.hashCode(obj.description)) + Objects.hashCode(obj.error)
    }

    override fun toString(obj: VigoError): String =
        StringBuilder("{ _class_=ru.valvonex.models.vigo.VigoError, description=")
            .append(obj.description).append(", error=")
            .append(obj.error).append(" }")
            .toString()

    /**
     * Unlike the mappers that return null here, this one lists both field names, comma-separated
     * with no spaces.
     */
    override fun getFieldsParameter(): String? = "description,error"

    override fun write(obj: Any, parcel: Parcel) {
        obj as VigoError
        parcel.writeString(obj.description)
        parcel.writeString(obj.error)
    }

    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as VigoError
        // Unknown names return false and leave obj untouched; recognised values are interned, and
        // a null value stays null.
        when (fieldName) {
            "description" -> obj.description = json.getValueAsString()?.intern()
            "error" -> obj.error = json.getValueAsString()?.intern()
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as VigoError
        obj.description = parcel.readString()?.intern()
        obj.error = parcel.readString()?.intern()
    }
}
