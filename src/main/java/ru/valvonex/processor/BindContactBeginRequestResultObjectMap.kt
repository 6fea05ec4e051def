/*
 * Supports BindContactBeginRequestResult in the mapping layer; its one field, smsLeft, is named
 * sms_left on the JSON side, and getFieldsParameter returns that JSON key. The int travels through
 * the Parcel with writeInt and readInt. From JSON it is read with JacksonJsoner.tryParseInteger.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.BindContactBeginRequestResult

class BindContactBeginRequestResultObjectMap : ObjectMap<BindContactBeginRequestResult> {
    override fun getCurrentVersion(): Int {
        return -2133280414
    }

    override fun getFieldsParameter(): String? {
        return "sms_left"
    }

    override fun create(): BindContactBeginRequestResult {
        return BindContactBeginRequestResult()
    }

    override fun createArray(n: Int): Array<out Any?> {
        return arrayOfNulls<BindContactBeginRequestResult>(n)
    }

    /**
     * The int is added directly, so smsLeft 3 hashes to 1*31+3=34 and smsLeft 0 to 31.
     */
    override fun hashCode(value: BaseValue): Int {
        val origin = value as BindContactBeginRequestResult
        var result = 1
        result = HASH_PRIME * result + origin.smsLeft
        return result
    }

    override fun equals(value: BaseValue, o: Any?): Boolean {
        val origin = value as BindContactBeginRequestResult
        val that = o as BindContactBeginRequestResult
        return origin.smsLeft == that.smsLeft
    }

    @Throws(IOException::class)
    override fun read(o: Any, parcel: Parcel) {
        val origin = o as BindContactBeginRequestResult
        origin.smsLeft = parcel.readInt()
    }

    /**
     * Matches the JSON key "sms_left", not the property name; "smsLeft", a null key or anything
     * else returns false and leaves the object unchanged.
     */
    @Throws(IOException::class)
    override fun read(fieldKey: String?, o: Any, jp: JsonParser, jn: JsonNode): Boolean {
        val origin = o as BindContactBeginRequestResult
        var result = true
        when (fieldKey) {
            "sms_left" -> origin.smsLeft = JacksonJsoner.tryParseInteger(jp)
            else -> result = false
        }
        return result
    }

    @Throws(IOException::class)
    override fun write(o: Any, parcel: Parcel) {
        val origin = o as BindContactBeginRequestResult
        parcel.writeInt(origin.smsLeft)
    }

    /**
     * Copies the single int into a fresh instance, so later changes to either object do not affect
     * the other.
     */
    public override fun clone(o: Any): BindContactBeginRequestResult {
        val origin = o as BindContactBeginRequestResult
        val result = BindContactBeginRequestResult()
        result.smsLeft = origin.smsLeft
        return result
    }

    companion object {
        private val HASH_PRIME = 31
    }
}
