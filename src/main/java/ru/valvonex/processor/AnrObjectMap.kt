/*
 * Maps Anr records to and from a Parcel and JSON, and gives them value-style hashing, equality and
 * copying over five fields: codeVersion, message, stacktrace, timestamp and uid. The parcel read
 * and write methods must keep one field order, because the stream carries only values and no
 * names. JSON reading instead dispatches on each field name and reports whether it recognised it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.anr.Anr

/**
 * Параметры ошибки
 *
 * @version 1772098995
 * @see ObjectMap
 */
class AnrObjectMap : ObjectMap<Anr> {

    override fun getCurrentVersion(): Int = 1772098995

    /**
     * A comma-separated list of the same five names that the JSON read method recognises.
     */
    override fun getFieldsParameter(): String = "codeVersion,message,stacktrace,timestamp,uid"

     override fun hashCode(value: BaseValue): Int {
         val v = value as Anr

        var result = 1
        result = 31 * result + (v).codeVersion.hashCode()
        result = 31 * result + (v).message.hashCode()
        result = 31 * result + (v).stacktrace.hashCode()
        // Long.toInt keeps only the low 32 bits, so timestamps that differ only above bit 31 hash
        // alike; equals still compares the full Long.
        result = 31 * result + (v).timestamp.toInt()
        result = 31 * result + (v).uid.hashCode()
        return result
    }

    /**
     * Stops at the first differing field. value2 is cast to Anr, so an argument of any other type
     * throws ClassCastException rather than returning false.
     */
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val v1 = value1 as Anr
        val v2 = value2 as Anr

        if((v1).codeVersion != (v2).codeVersion) return false
        if((v1).message != (v2).message) return false
        if((v1).stacktrace != (v2).stacktrace) return false
        if((v1).timestamp != (v2).timestamp) return false
        if((v1).uid != (v2).uid) return false
        return true
}

    override fun create(): Any = Anr()

    override fun createArray(size : Int) : Array<*> = arrayOfNulls<Anr>(size)

    /**
     * Reads codeVersion, message, stacktrace, timestamp and uid in exactly the order write emits
     * them. Swapping two lines here or in write would shift every later value into the wrong
     * field.
     */
    override fun read(objectInstance: Any, parcel: Parcel) {
         val v = objectInstance as Anr

        (v).codeVersion = parcel.readString()
        (v).message = parcel.readString()
        (v).stacktrace = parcel.readString()
        (v).timestamp = parcel.readLong()
        (v).uid = parcel.readString()
    }

    override fun read(fieldName: String, objectInstance: Any, jp: JsonParser, node : JsonNode) : Boolean {
         val v = objectInstance as Anr

        // After assigning from the current token, returns true when fieldName matches one of the
        // five cases. For any other name it returns false and leaves the object unchanged.
        when (fieldName) {
             "codeVersion" -> {
                (v).codeVersion = jp.valueAsString
                return true
            }
             "message" -> {
                (v).message = jp.valueAsString
                return true
            }
             "stacktrace" -> {
                (v).stacktrace = jp.valueAsString
                return true
            }
             "timestamp" -> {
                (v).timestamp = JacksonJsoner.tryParseLong(jp)
                return true
            }
             "uid" -> {
                (v).uid = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun write(objectInstance: Any, parcel: Parcel) {
         val v = objectInstance as Anr
        parcel.writeString((v).codeVersion)
        parcel.writeString((v).message)
        parcel.writeString((v).stacktrace)
        parcel.writeLong((v).timestamp)
        parcel.writeString((v).uid)
    }

    /**
     * Copies all five fields into a fresh Anr by plain assignment, since none of them is a nested
     * object.
     */
    override fun clone(objectInstance: Any) : Any {
         val v = objectInstance as Anr

         val v2 = Anr()
         v2.codeVersion = (v).codeVersion
         v2.message = (v).message
         v2.stacktrace = (v).stacktrace
         v2.timestamp = (v).timestamp
         v2.uid = (v).uid

        return v2
    }
}
