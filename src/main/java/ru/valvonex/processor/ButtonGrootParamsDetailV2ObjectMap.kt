/*
 * Lets the mapping framework handle ButtonGrootParamsDetailV2, which carries the same name and
 * value strings as ButtonGrootParamsDetail. It creates instances and arrays, does Parcel input and
 * output, fills fields from JSON by name, copies, and gives value-based hashing and equality. Read
 * and write both keep name before value, because the Parcel stream holds bare values in sequence.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.homerv2.ButtonGrootParamsDetailV2

class ButtonGrootParamsDetailV2ObjectMap : ObjectMap<ButtonGrootParamsDetailV2> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion() : Int {
        // Returns the same number as ButtonGrootParamsDetailObjectMap's getCurrentVersion.
        return -185892020
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
       return arrayOfNulls<ButtonGrootParamsDetailV2>(size) as Array<Any?>
    }

    override fun create(): Any {
        return ButtonGrootParamsDetailV2()
    }

    override fun read(obj: Any?, parcel: Parcel) {
        val value = obj as ButtonGrootParamsDetailV2
        value.name = parcel.readString()
        value.value = parcel.readString()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as ButtonGrootParamsDetailV2
        parcel.writeString(value.name)
        parcel.writeString(value.value)
    }

    /**
     * A null or unrecognized fieldName matches neither branch and returns false, leaving the value
     * to the caller.
     */
    override fun read(fieldName: String?, obj: Any?, jp: JsonParser, ctxt: JsonNode): Boolean {
        val value = obj as ButtonGrootParamsDetailV2
        when (fieldName) {
            "name" -> {
                value.name = jp.valueAsString
                return true
            }
            "value" -> {
                value.value = jp.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * A field-for-field copy, so both objects share the same name and value strings.
     */
    override fun clone(obj: Any?): Any {
        val value = obj as ButtonGrootParamsDetailV2
        val newObj = ButtonGrootParamsDetailV2()
        newObj.name = value.name
        newObj.value = value.value
        return newObj
    }

    /**
     * Example: a null name and value "b" (hash 98) give (1*31+0)*31+98 = 1059.
     */
    override fun hashCode(obj: BaseValue): Int {
        val value = obj as ButtonGrootParamsDetailV2
        var hash = 1
        hash = hash * 31 + (value.name?.hashCode() ?: 0)
        hash = hash * 31 + (value.value?.hashCode() ?: 0)
        return hash
    }

    /**
     * A field counts as equal when the references match, covering both null, or when == holds. The
     * cast of another throws on null or another type.
     */
    override fun equals(obj: BaseValue, another: Any?): Boolean {
        val value = obj as ButtonGrootParamsDetailV2
        val anotherValue = another as ButtonGrootParamsDetailV2
        when {
            !(value.name === anotherValue.name || value.name == anotherValue.name) -> return false
            !(value.value === anotherValue.value || value.value == anotherValue.value) -> return false
        }
        return true
    }
}
