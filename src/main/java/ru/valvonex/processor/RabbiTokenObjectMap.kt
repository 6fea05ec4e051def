/*
 * Adapts RabbiToken, which carries a single string field token, to the ObjectMap contract:
 * hashing, equality, Parcel reading and writing, copying, JSON reading and instance creation.
 * Every method casts its argument to RabbiToken, so any other type throws ClassCastException. With
 * one field, read and write each make a single string call and so cannot fall out of order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.RabbiToken

public class RabbiTokenObjectMap : ObjectMap<RabbiToken> {

    /**
     * For token "abc" this is 31 * 1 + 96354 = 96385; a null token gives 31.
     */
    public override fun hashCode(value: BaseValue): Int {
        val value1 = value as RabbiToken
        var hash = 1
        hash = 31 * hash + java.util.Objects.hashCode(value1.token)
        return hash
    }

    public override fun equals(value: BaseValue, o: Any?): Boolean {
        val value1 = value as RabbiToken
        val other: RabbiToken = o as RabbiToken
        // True when both tokens are the same reference, including both null, or when the first is
        // non-null and equal by String.equals.
        return value1.token === other.token || value1.token != null && value1.token == other.token
    }

    public override fun read(o: Any, parcel: Parcel) {
        val token: RabbiToken = o as RabbiToken
        token.token = parcel.readString()
    }

    public override fun write(o: Any, parcel: Parcel) {
        val token: RabbiToken = o as RabbiToken
        parcel.writeString(token.token)
    }

    public override fun clone(o: Any): Any {
        val token: RabbiToken = o as RabbiToken
        val clone = RabbiToken()
        clone.token = token.token
        return clone
    }

    /**
     * Only "token" is recognised and returns true; other names return false without changing the
     * object.
     */
    public override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val token: RabbiToken = o as RabbiToken
        when (fieldName) {
            "token" -> {
                token.token = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    public override fun getCurrentVersion(): Int {
        return 366142910
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun create(): RabbiToken {
        return RabbiToken()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RabbiToken>(size)
    }
}
