/*
 * Implements ObjectMap for YandexAssignResponse, whose only mapped field is status. It is written
 * and read as one parcel string, copied by clone, set from the JSON field named status, and is the
 * sole input to hashCode and equals. Apart from the JSON read with an unhandled name, each method
 * taking val throws when it is null.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.yandex.YandexAssignResponse

class YandexAssignResponseObjectMap : ObjectMap<YandexAssignResponse?> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun write(`val`: Any?, parcel: Parcel) {
        `val` as YandexAssignResponse?
        parcel.writeString(`val`!!.status)
    }

    override fun create(): YandexAssignResponse {
        return YandexAssignResponse()
    }

    override fun read(`val`: Any?, parcel: Parcel) {
        `val` as YandexAssignResponse?
        `val`!!.status = parcel.readString()
    }

    override fun clone(`val`: Any?): YandexAssignResponse {
        `val` as YandexAssignResponse?
        val clone = YandexAssignResponse()
        clone.status = `val`!!.status
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<YandexAssignResponse>(size)
    }

    override fun read(
        fieldName: String?,
        `val`: Any?,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        // Any field name other than status returns false and leaves the object unchanged; node is
        // not used.
        `val` as YandexAssignResponse?
        when (fieldName) {
            "status" -> {
                `val`!!.status = parser.valueAsString
                return true
            }

            else -> return false
        }
    }

    /**
     * Adds the status hash to 31, so a null status hashes to 31.
     */
    override fun hashCode(`val`: BaseValue?): Int {
        val __result = 31
        val __statusHash = (`val` as YandexAssignResponse?)!!.status?.hashCode() ?: 0
        return __result + __statusHash
    }

    /**
     * Both casts are unchecked, so another class in other throws ClassCastException rather than
     * yielding false.
     */
    override fun equals(`val`: BaseValue?, other: Any): Boolean {
        val first = `val` as YandexAssignResponse
        val second = other as YandexAssignResponse
        return first.status == second.status
    }
}
