/*
 * Lets the mapping framework handle ButtonGrootParamsDetail, a pair of name and value strings. It
 * creates instances and null-filled arrays, reads and writes both fields through a Parcel, fills
 * them from JSON by field name, copies them, and gives value-based hashing and equality. In the
 * Parcel stream, position alone identifies a field, so name must come before value in both read
 * and write.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonGrootParamsDetail

class ButtonGrootParamsDetailObjectMap : ObjectMap<ButtonGrootParamsDetail> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion() : Int {
        return -185892020
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
       return arrayOfNulls<ButtonGrootParamsDetail>(size) as Array<Any?>
    }

    override fun create(): Any {
        return ButtonGrootParamsDetail()
    }

    /**
     * Must read in the same order that write uses below.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val value = obj as ButtonGrootParamsDetail
        value.name = parcel.readString()
        value.value = parcel.readString()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as ButtonGrootParamsDetail
        parcel.writeString(value.name)
        parcel.writeString(value.value)
    }

    /**
     * fieldName is nullable here. A null name matches no branch and falls through to false.
     */
    override fun read(fieldName: String?, obj: Any?, jp: JsonParser, ctxt: JsonNode): Boolean {
        val value = obj as ButtonGrootParamsDetail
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
     * Both fields are assigned straight across, so the copy refers to the same string instances as
     * the original.
     */
    override fun clone(obj: Any?): Any {
        val value = obj as ButtonGrootParamsDetail
        val newObj = ButtonGrootParamsDetail()
        newObj.name = value.name
        newObj.value = value.value
        return newObj
    }

    /**
     * Example: name "a" (hash 97) and a null value give (1*31+97)*31+0 = 3968.
     */
    override fun hashCode(obj: BaseValue): Int {
        val value = obj as ButtonGrootParamsDetail
        var hash = 1
        hash = hash * 31 + (value.name?.hashCode() ?: 0)
        hash = hash * 31 + (value.value?.hashCode() ?: 0)
        return hash
    }

    /**
     * === covers the same reference and both null, and == covers equal content. A null another or
     * one of another type makes the cast throw.
     */
    override fun equals(obj: BaseValue, another: Any?): Boolean {
        val value = obj as ButtonGrootParamsDetail
        val anotherValue = another as ButtonGrootParamsDetail
        when {
            !(value.name === anotherValue.name || value.name == anotherValue.name) -> return false
            !(value.value === anotherValue.value || value.value == anotherValue.value) -> return false
        }
        return true
    }
}
