/*
 * Maps TemplateErrorData's errorCode and text between the object, a binary Parcel and JSON, where
 * errorCode appears under the key error_code. The parcel read and write both use the order
 * errorCode, then text. getFieldsParameter returns the two JSON names joined by a comma. equals,
 * hashCode and clone cover both fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.TemplateErrorData

class TemplateErrorDataObjectMap : ObjectMap<TemplateErrorData> {
    override fun read(o: Any, parcel: Parcel) {
        o as TemplateErrorData
        o.errorCode = parcel.readString()
        o.text = parcel.readString()
    }

    override fun read(field: String, o: Any, parser: JsonParser, root: JsonNode?): Boolean {
        o as TemplateErrorData
        // A matched name falls through to the return true below; any other name exits early with
        // false.
        when (field) {
            "error_code" -> o.errorCode = parser.valueAsString
            "text" -> o.text = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun clone(o: Any): Any {
        val from = o as TemplateErrorData
        val to = TemplateErrorData()
        to.errorCode = from.errorCode
        to.text = from.text
        return to
    }

    override fun create(): Any {
        return TemplateErrorData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TemplateErrorData>(size)
    }

    override fun equals(from: BaseValue, to: Any): Boolean {
        from as TemplateErrorData
        to as TemplateErrorData
        // Uses Kotlin ==, so two null codes or two null texts count as equal.
        return from.errorCode == to.errorCode && from.text == to.text
    }

    override fun getCurrentVersion(): Int {
        return -185892020
    }

    override fun getFieldsParameter(): String? {
        return "error_code,text"
    }

    override fun hashCode(o: BaseValue): Int {
        o as TemplateErrorData
        var result = 1
        // Null fields add 0; with both null the result runs 31, then 961.
        result = 31 * result + (o.errorCode?.hashCode() ?: 0)
        result = 31 * result + Objects.hashCode(o.text)
        return result
    }

    /**
     * Order must mirror the parcel read: errorCode first, then text.
     */
    override fun write(o: Any, parcel: Parcel) {
        o as TemplateErrorData
        parcel.writeString(o.errorCode)
        parcel.writeString(o.text)
    }
}
