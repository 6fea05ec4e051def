/*
 * Converts ProtoPixelAuditParams, a record of three nullable strings named key, type and value,
 * between a Parcel, JSON fields and copies, and defines equality and hashing over the same three
 * strings. Parcel reading and writing both use the order key, type, value; changing one without
 * the other shifts every string that follows.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.ProtoPixelAuditParams

class ProtoPixelAuditParamsObjectMap : ObjectMap<ProtoPixelAuditParams> {
    private val currentVersion = -1764861954

    override fun getCurrentVersion(): Int {
        return currentVersion
    }

    override fun create(): ProtoPixelAuditParams {
        return ProtoPixelAuditParams()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ProtoPixelAuditParams>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(result: Any, parcel: Parcel) {
        result as ProtoPixelAuditParams
        result.key = parcel.readString()
        result.type = parcel.readString()
        result.value = parcel.readString()
    }

    override fun read(
        fieldName: String,
        result: Any,
        parser: JsonParser,
        root: JsonNode?
    ): Boolean {
        // Each handled name stores the parser's current value as text, and root is not used. Names
        // other than these three return false.
        result as ProtoPixelAuditParams
        when (fieldName) {
            "key" -> {
                result.key = parser.valueAsString
                return true
            }

            "type" -> {
                result.type = parser.valueAsString
                return true
            }

            "value" -> {
                result.value = parser.valueAsString
                return true
            }
        }
        return false
    }

    override fun write(result: Any, parcel: Parcel) {
        result as ProtoPixelAuditParams
        parcel.writeString(result.key)
        parcel.writeString(result.type)
        parcel.writeString(result.value)
    }

    /**
     * All three fields are immutable strings, so plain assignment gives a copy that later changes
     * to the original's fields cannot affect.
     */
    override fun clone(o: Any): Any {
        val origin = o as ProtoPixelAuditParams
        val result = ProtoPixelAuditParams()
        result.key = origin.key
        result.type = origin.type
        result.value = origin.value
        return result
    }

    override fun equals(myObject: BaseValue, anotherObject: Any): Boolean {
        val object1 = myObject as ProtoPixelAuditParams
        val object2 = anotherObject as ProtoPixelAuditParams
        // Null equals null here, so two records with all fields null are equal.
        return object1.key == object2.key && object1.type == object2.type && object1.value == object2.value
    }

    override fun hashCode(myObject: BaseValue): Int {
        val object1 = myObject as ProtoPixelAuditParams
        var result = 1
        result = 31 * result + (object1.key?.hashCode() ?: 0)
        result = 31 * result + (object1.type?.hashCode() ?: 0)
        // With all three strings null the result goes 1, 31, 961, 29791, that is 31^3.
        result = 31 * result + (object1.value?.hashCode() ?: 0)
        return result
    }
}
