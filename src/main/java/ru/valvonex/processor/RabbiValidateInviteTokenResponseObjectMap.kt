/*
 * Adapts RabbiValidateInviteTokenResponse, two string fields named contact and session, to the
 * ObjectMap contract: hashing, equality, Parcel reading and writing, copying, JSON reading and
 * creation. Each method casts its argument to RabbiValidateInviteTokenResponse, so another type
 * throws ClassCastException. read and write exchange contact first and session second, and
 * changing the order in one without the other would swap the two values on every round trip.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.RabbiValidateInviteTokenResponse

public class RabbiValidateInviteTokenResponseObjectMap : ObjectMap<RabbiValidateInviteTokenResponse> {

    /**
     * contact is folded in before session; with only contact null and session "a", the hash is 31
     * * (31 * 1 + 0) + 97 = 1058.
     */
    public override fun hashCode(value: BaseValue): Int {
        val value1 = value as RabbiValidateInviteTokenResponse
        var hash = 1
        hash = 31 * hash + java.util.Objects.hashCode(value1.contact)
        hash = 31 * hash + java.util.Objects.hashCode(value1.session)
        return hash
    }

    public override fun equals(value: BaseValue, o: Any?): Boolean {
        val value1 = value as RabbiValidateInviteTokenResponse
        val other: RabbiValidateInviteTokenResponse = o as RabbiValidateInviteTokenResponse
        // Both fields have to match; each matches on identical references, including both null, or
        // on String.equals when the first side is non-null.
        return (value1.contact === other.contact || value1.contact != null && value1.contact == other.contact) && (value1.session === other.session || value1.session != null && value1.session == other.session)
    }

    /**
     * Order matches write: contact, then session.
     */
    public override fun read(o: Any, parcel: Parcel) {
        val response: RabbiValidateInviteTokenResponse = o as RabbiValidateInviteTokenResponse
        response.contact = parcel.readString()
        response.session = parcel.readString()
    }

    public override fun write(o: Any, parcel: Parcel) {
        val response: RabbiValidateInviteTokenResponse = o as RabbiValidateInviteTokenResponse
        parcel.writeString(response.contact)
        parcel.writeString(response.session)
    }

    /**
     * The fields are immutable strings, so copying the references gives a clone that later
     * assignments to the original cannot affect.
     */
    public override fun clone(o: Any): Any {
        val response: RabbiValidateInviteTokenResponse = o as RabbiValidateInviteTokenResponse
        val clone: RabbiValidateInviteTokenResponse = RabbiValidateInviteTokenResponse()
        clone.contact = response.contact
        clone.session = response.session
        return clone
    }

    /**
     * Recognises "contact" and "session" and sets them from the parser's current value, where a
     * JSON null gives null. Any other name returns false and leaves the response unchanged.
     */
    public override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val response: RabbiValidateInviteTokenResponse = o as RabbiValidateInviteTokenResponse
        when (fieldName) {
            "contact" -> {
                response.contact = jp.valueAsString
                return true
            }
            "session" -> {
                response.session = jp.valueAsString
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

    public override fun create(): RabbiValidateInviteTokenResponse {
        return RabbiValidateInviteTokenResponse()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RabbiValidateInviteTokenResponse>(size)
    }
}
