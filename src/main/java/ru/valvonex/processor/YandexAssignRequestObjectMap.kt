/*
 * Implements ObjectMap for YandexAssignRequest over its two string fields, partnerId and userId,
 * through parcel write and read, clone, JSON field reading, hashCode and equals. read(parcel) must
 * take the strings in the order write puts them, partnerId then userId, or the values swap. Apart
 * from the JSON read with an unhandled name, each method taking val throws when it is null.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.yandex.YandexAssignRequest

class YandexAssignRequestObjectMap : ObjectMap<YandexAssignRequest?> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -185892020
    }

    override fun write(`val`: Any?, parcel: Parcel) {
        `val` as YandexAssignRequest?
        parcel.writeString(`val`!!.partnerId)
        parcel.writeString(`val`.userId)
    }

    override fun create(): YandexAssignRequest {
        return YandexAssignRequest()
    }

    override fun read(`val`: Any?, parcel: Parcel) {
        `val` as YandexAssignRequest?
        `val`!!.partnerId = parcel.readString()
        `val`.userId = parcel.readString()
    }

    override fun clone(`val`: Any?): YandexAssignRequest {
        `val` as YandexAssignRequest?
        val clone = YandexAssignRequest()
        clone.partnerId = `val`!!.partnerId
        clone.userId = `val`.userId
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<YandexAssignRequest>(size)
    }

    /**
     * Sets the named field from the parser's current value as a string and returns true. Any other
     * name returns false so the caller can handle it, and node is unused.
     */
    override fun read(
        fieldName: String?,
        `val`: Any?,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        `val` as YandexAssignRequest?
        when (fieldName) {
            "partnerId" -> {
                `val`!!.partnerId = parser.valueAsString
                return true
            }

            "userId" -> {
                `val`!!.userId = parser.valueAsString
                return true
            }

            else -> return false
        }
    }

    /**
     * Combines the two string hashes with multiplier 31, with a null string counting as 0. With
     * both fields null the result is 31 * (31 + 0) + 0 = 961.
     */
    override fun hashCode(`val`: BaseValue?): Int {
        val __result = 31
        val __partnerIdHash = (`val` as YandexAssignRequest?)!!.partnerId?.hashCode() ?: 0
        val __valueSecond__result = 31 * (__result + __partnerIdHash)
        val __userIdHash = `val`!!.userId?.hashCode() ?: 0
        return __valueSecond__result + __userIdHash
    }

    /**
     * other is cast without a type check, so an object of another class throws ClassCastException
     * instead of returning false. Two null strings compare equal.
     */
    override fun equals(`val`: BaseValue?, other: Any): Boolean {
        val first = `val` as YandexAssignRequest
        val second = other as YandexAssignRequest
        return first.partnerId == second.partnerId && first.userId == second.userId
    }
}
