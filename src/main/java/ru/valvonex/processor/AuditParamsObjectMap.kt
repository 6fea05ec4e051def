/*
 * Maps AuditParams, which has three string fields key, type and value, to and from Parcel and
 * JSON, and gives it field-wise hashing, equality and copying. Parcel read and write both use the
 * order key, type, value.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.AuditParams

/**
 * Параметры для аудита
 *
 * @version -1764861954
 * @see ObjectMap
 */
class AuditParamsObjectMap : ObjectMap<AuditParams> {

    override fun getCurrentVersion(): Int = -1764861954

    /**
     * The same three names, comma-separated, that the JSON read recognises.
     */
    override fun getFieldsParameter(): String = "key,type,value"

     override fun hashCode(value: BaseValue): Int {
         val v = value as AuditParams

        // With field hashes k, t and x, the result is ((1*31+k)*31+t)*31+x = 29791 + 961k + 31t +
        // x in wrapping Int arithmetic. Because each field has a different weight, swapping the
        // key and value strings usually changes the hash.
        var result = 1
        result = 31 * result + (v).key.hashCode()
        result = 31 * result + (v).type.hashCode()
        result = 31 * result + (v).value.hashCode()
        return result
    }

    /**
     * Stops at the first differing field. value2 must be an AuditParams, or the cast throws.
     */
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val v1 = value1 as AuditParams
        val v2 = value2 as AuditParams

        if((v1).key != (v2).key) return false
        if((v1).type != (v2).type) return false
        if((v1).value != (v2).value) return false
        return true
}

    override fun create(): Any = AuditParams()

    override fun createArray(size : Int) : Array<*> = arrayOfNulls<AuditParams>(size)

    /**
     * Reads key, type and value in the same order that write emits them.
     */
    override fun read(objectInstance: Any, parcel: Parcel) {
         val v = objectInstance as AuditParams

        (v).key = parcel.readString()
        (v).type = parcel.readString()
        (v).value = parcel.readString()
    }

    /**
     * Any name other than key, type or value returns false and leaves the object unchanged.
     */
    override fun read(fieldName: String, objectInstance: Any, jp: JsonParser, node : JsonNode) : Boolean {
         val v = objectInstance as AuditParams

        when (fieldName) {
             "key" -> {
                (v).key = jp.valueAsString
                return true
            }
             "type" -> {
                (v).type = jp.valueAsString
                return true
            }
             "value" -> {
                (v).value = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun write(objectInstance: Any, parcel: Parcel) {
         val v = objectInstance as AuditParams
        parcel.writeString((v).key)
        parcel.writeString((v).type)
        parcel.writeString((v).value)
    }

    /**
     * The three strings are assigned by reference into a fresh AuditParams.
     */
    override fun clone(objectInstance: Any) : Any {
         val v = objectInstance as AuditParams

         val v2 = AuditParams()
         v2.key = (v).key
         v2.type = (v).type
         v2.value = (v).value

        return v2
    }
}
