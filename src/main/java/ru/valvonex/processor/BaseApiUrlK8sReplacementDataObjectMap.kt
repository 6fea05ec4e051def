/*
 * Maps BaseApiUrlK8sReplacementData, a pair of string fields, between JSON, a Parcel and copies.
 * The JSON read sets baseUrl or customBaseUrl from the parser's current string value and reports
 * whether it handled the key. The Parcel methods move both strings with baseUrl first, and equals,
 * hashCode and clone use both fields. Null or mistyped arguments fail at the casts and the !!
 * operators.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.developermode.BaseApiUrlK8sReplacementData

class BaseApiUrlK8sReplacementDataObjectMap : ObjectMap<BaseApiUrlK8sReplacementData> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(
        name: String?,
        o: Any?,
        parser: JsonParser?,
        jsonValue: JsonNode?): Boolean {
        o as BaseApiUrlK8sReplacementData?
        if (name == "baseUrl") {
            o!!.baseUrl = parser!!.valueAsString
            return true
        } else if (name == "customBaseUrl") {
            o!!.customBaseUrl = parser!!.valueAsString
            return true
        }
        return false
    }

    /**
     * Both values are strings, so swapping the order here or in write would not throw; it would
     * silently exchange baseUrl and customBaseUrl.
     */
    override fun read(o: Any?, p: Parcel?) {
        o as BaseApiUrlK8sReplacementData?
        o!!.baseUrl = p!!.readString()
        o.customBaseUrl = p.readString()
    }

    override fun write(o: Any?, p: Parcel?) {
        o as BaseApiUrlK8sReplacementData?
        p!!.writeString(o!!.baseUrl)
        p.writeString(o.customBaseUrl)
    }

    override fun create(): BaseApiUrlK8sReplacementData {
        return BaseApiUrlK8sReplacementData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<BaseApiUrlK8sReplacementData>(size)
    }

    override fun getCurrentVersion(): Int {
        return -185892020
    }

    override fun equals(o: BaseValue?, o1: Any?): Boolean {
        o as BaseApiUrlK8sReplacementData?
        o1 as BaseApiUrlK8sReplacementData?
        return o!!.baseUrl == o1!!.baseUrl &&
                o.customBaseUrl == o1.customBaseUrl
    }

    override fun hashCode(o: BaseValue?): Int {
        o as BaseApiUrlK8sReplacementData?
        var result = 1
        result = 31 * result + (o!!.baseUrl?.hashCode() ?: 0)
        result = 31 * result + (o.customBaseUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Strings cannot be changed in place, so assigning them directly gives a copy whose fields
     * cannot change through the original.
     */
    override fun clone(o: Any?): BaseApiUrlK8sReplacementData {
        o as BaseApiUrlK8sReplacementData?
        val new_value = BaseApiUrlK8sReplacementData()
        new_value.baseUrl = o!!.baseUrl
        new_value.customBaseUrl = o.customBaseUrl
        return new_value
    }
}
