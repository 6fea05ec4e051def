/*
 * Adapts RabbiSessionRequest, a pair of string fields named device and token, to the mapping
 * layer's ObjectMap contract: hashing, equality, Parcel reading and writing, copying, JSON field
 * reading and instance creation. Each method receives its target as Any or BaseValue and casts it
 * to RabbiSessionRequest, so a value of another type throws ClassCastException. The Parcel methods
 * must keep the same order, device then token, or a round trip swaps the two fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.RabbiSessionRequest

public class RabbiSessionRequestObjectMap : ObjectMap<RabbiSessionRequest> {

    /**
     * Folds the field hashes with the multiply-by-31 scheme, device first; with both fields null
     * the result is 31 * (31 * 1 + 0) + 0 = 961.
     */
    public override fun hashCode(value: BaseValue): Int {
        val value1 = value as RabbiSessionRequest
        var hash = 1
        hash = 31 * hash + java.util.Objects.hashCode(value1.device)
        hash = 31 * hash + java.util.Objects.hashCode(value1.token)
        return hash
    }

    /**
     * A field matches when both sides hold the same reference, which includes both being null, or
     * when the first is non-null and equal by String.equals.
     */
    public override fun equals(value: BaseValue, o: Any?): Boolean {
        val value1 = value as RabbiSessionRequest
        val other: RabbiSessionRequest = o as RabbiSessionRequest
        return (value1.device === other.device || value1.device != null && value1.device == other.device) && (value1.token === other.token || value1.token != null && value1.token == other.token)
    }

    /**
     * Must mirror write: device is read first, then token.
     */
    public override fun read(o: Any, parcel: Parcel) {
        val sessionRequest: RabbiSessionRequest = o as RabbiSessionRequest
        sessionRequest.device = parcel.readString()
        sessionRequest.token = parcel.readString()
    }

    public override fun write(o: Any, parcel: Parcel) {
        val sessionRequest: RabbiSessionRequest = o as RabbiSessionRequest
        parcel.writeString(sessionRequest.device)
        parcel.writeString(sessionRequest.token)
    }

    /**
     * Strings are immutable, so sharing the references still yields an independent copy.
     */
    public override fun clone(o: Any): Any {
        val request: RabbiSessionRequest = o as RabbiSessionRequest
        val clone = RabbiSessionRequest()
        clone.device = request.device
        clone.token = request.token
        return clone
    }

    /**
     * Takes the current token of jp as the value for fieldName. Returns true only for "device" and
     * "token"; any other name returns false and leaves the object untouched. A JSON null sets the
     * field to null.
     */
    public override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val sessionRequest: RabbiSessionRequest = o as RabbiSessionRequest
        when (fieldName) {
            "device" -> {
                sessionRequest.device = jp.valueAsString
                return true
            }
            "token" -> {
                sessionRequest.token = jp.valueAsString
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

    public override fun create(): RabbiSessionRequest {
        return RabbiSessionRequest()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RabbiSessionRequest>(size)
    }
}
