/*
 * Adapts RabbiValidateInviteTokenRequest, an array of session strings plus a token string, to the
 * ObjectMap contract: hashing, equality, Parcel reading and writing, copying, JSON reading and
 * creation. The sessions array is compared and hashed element by element, so two requests holding
 * separate arrays with the same contents are equal and hash alike. Parcel order is sessions first,
 * then token, and read and write have to agree on it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.RabbiValidateInviteTokenRequest

public class RabbiValidateInviteTokenRequestObjectMap : ObjectMap<RabbiValidateInviteTokenRequest> {

    /**
     * Arrays.hashCode is order-sensitive and gives 0 for a null array, so a request with null
     * sessions and a null token hashes to 31 * (31 * 1 + 0) + 0 = 961.
     */
    public override fun hashCode(value: BaseValue): Int {
        val value1 = value as RabbiValidateInviteTokenRequest
        var hash = 1
        hash = 31 * hash + Arrays.hashCode(value1.sessions)
        hash = 31 * hash + java.util.Objects.hashCode(value1.token)
        return hash
    }

    public override fun equals(value: BaseValue, o: Any?): Boolean {
        val value1 = value as RabbiValidateInviteTokenRequest
        val other: RabbiValidateInviteTokenRequest = o as RabbiValidateInviteTokenRequest
        // Arrays.equals treats two null arrays as equal but a null array and an empty array as
        // different, and it compares elements in order.
        return Arrays.equals(value1.sessions, other.sessions) && (value1.token === other.token || value1.token != null && value1.token == other.token)
    }

    /**
     * Uses the Serializer array helper so the string array is read in the form writeStringArray
     * produced.
     */
    public override fun read(o: Any, parcel: Parcel) {
        val request: RabbiValidateInviteTokenRequest = o as RabbiValidateInviteTokenRequest
        request.sessions = Serializer.readStringArray(parcel)
        request.token = parcel.readString()
    }

    public override fun write(o: Any, parcel: Parcel) {
        val request: RabbiValidateInviteTokenRequest = o as RabbiValidateInviteTokenRequest
        Serializer.writeStringArray(parcel, request.sessions)
        parcel.writeString(request.token)
    }

    public override fun clone(o: Any): Any {
        val request: RabbiValidateInviteTokenRequest = o as RabbiValidateInviteTokenRequest
        val clone = RabbiValidateInviteTokenRequest()
        // The array goes through Copier.cloneArray rather than being assigned, so the clone does
        // not share the original array reference.
        clone.sessions = Copier.cloneArray(request.sessions, String::class.java)
        clone.token = request.token
        return clone
    }

    /**
     * "sessions" reads an array of strings through JacksonJsoner.readArray using both the parser
     * and node; "token" takes the parser's current value. Other names return false and change
     * nothing.
     */
    public override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val request: RabbiValidateInviteTokenRequest = o as RabbiValidateInviteTokenRequest
        when (fieldName) {
            "sessions" -> {
                request.sessions = JacksonJsoner.readArray(jp, node, String::class.java)
                return true
            }
            "token" -> {
                request.token = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    public override fun getCurrentVersion(): Int {
        return -185892020
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun create(): RabbiValidateInviteTokenRequest {
        return RabbiValidateInviteTokenRequest()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RabbiValidateInviteTokenRequest>(size)
    }
}
