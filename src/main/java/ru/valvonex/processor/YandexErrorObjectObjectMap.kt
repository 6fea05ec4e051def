/*
 * Implements ObjectMap for YandexErrorObject with three fields: error and message as strings and
 * status as an int. write and read(parcel) must keep the order error, message, status, because the
 * parcel is read back by position. The JSON read matches by name, so its branch order does not
 * matter. Apart from the JSON read with an unhandled name, each method taking val throws when it
 * is null.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.response.YandexErrorObject

class YandexErrorObjectObjectMap : ObjectMap<YandexErrorObject?> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 932998946
    }

    override fun write(`val`: Any?, parcel: Parcel) {
        `val` as YandexErrorObject?
        parcel.writeString(`val`!!.error)
        parcel.writeString(`val`.message)
        parcel.writeInt(`val`.status)
    }

    override fun create(): YandexErrorObject {
        return YandexErrorObject()
    }

    override fun read(`val`: Any?, parcel: Parcel) {
        `val` as YandexErrorObject?
        `val`!!.error = parcel.readString()
        `val`.message = parcel.readString()
        `val`.status = parcel.readInt()
    }

    override fun clone(`val`: Any?): YandexErrorObject {
        `val` as YandexErrorObject?
        val clone = YandexErrorObject()
        clone.error = `val`!!.error
        clone.message = `val`.message
        clone.status = `val`.status
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<YandexErrorObject>(size)
    }

    override fun read(
        fieldName: String,
        `val`: Any?,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        `val` as YandexErrorObject?
        when (fieldName) {
            "status" -> {
                // Unlike the string fields, status goes through JacksonJsoner.tryParseInteger
                // instead of parser.valueAsString.
                `val`!!.status = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "error" -> {
                `val`!!.error = parser.valueAsString
                return true
            }

            "message" -> {
                `val`!!.message = parser.valueAsString
                return true
            }

            else -> return false
        }
    }

    /**
     * Folds error, message and status with multiplier 31. Null strings count as 0 and status adds
     * its own int value. With both strings null and status 404, the result is 31 * (31 * (31 + 0)
     * + 0) + 404 = 30195.
     */
    override fun hashCode(`val`: BaseValue?): Int {
        val __result = 31
        val __errorHash = (`val` as YandexErrorObject?)!!.error?.hashCode() ?: 0
        var __valueSecond__result = 31 * (__result + __errorHash)
        val __messageHash = `val`!!.message?.hashCode() ?: 0
        __valueSecond__result = 31 * (__valueSecond__result + __messageHash)
        val __statusHash = `val`.status ?: 0
        return __valueSecond__result + __statusHash
    }

    /**
     * Compares all three fields; other must be a YandexErrorObject or the cast throws.
     */
    override fun equals(`val`: BaseValue?, other: Any): Boolean {
        val first = `val` as YandexErrorObject
        val second = other as YandexErrorObject
        return first.error == second.error
                && first.message == second.message
                && first.status == second.status
    }
}
