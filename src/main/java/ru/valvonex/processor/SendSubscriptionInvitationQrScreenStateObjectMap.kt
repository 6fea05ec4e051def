/*
 * Converts SendSubscriptionInvitationQrScreenState, whose only field is the string qrLink, to and
 * from a Parcel and JSON. It also clones, compares and hashes that state by qrLink alone.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SendSubscriptionInvitationQrScreenState

class SendSubscriptionInvitationQrScreenStateObjectMap : ObjectMap<SendSubscriptionInvitationQrScreenState> {
    
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SendSubscriptionInvitationQrScreenState>(size)
    }
    
    override fun create(): Any {
        return SendSubscriptionInvitationQrScreenState()
    }
    
    override fun read(to: Any, parcel: Parcel) {
        val m = to as SendSubscriptionInvitationQrScreenState
        m.qrLink = parcel.readString()
    }
    
    /**
     * Only "qrLink" is recognised. Any other name returns false and changes nothing. A JSON null,
     * object or array sets qrLink to null, because that is what Jackson's valueAsString returns
     * for those tokens.
     */
    override fun read(fieldName: String, to: Any, parser: JsonParser, node: JsonNode): Boolean {
        val m = to as SendSubscriptionInvitationQrScreenState
        when (fieldName) {
            "qrLink" -> {
                m.qrLink = parser.valueAsString
                return true
            }
        }
        return false
    }
    
    override fun hashCode(v: BaseValue): Int {
        val value = v as SendSubscriptionInvitationQrScreenState
        var res = 1
        // A null qrLink gives 1*31+0 = 31. Otherwise the result is 31 plus the string's hash, so
        // hashes group states exactly as equals does.
        res = res * 31 + (if (value.qrLink == null) 0 else value.qrLink.hashCode())
        return res
    }
    override fun equals(v1: BaseValue?, v2: Any?): Boolean {
        val value1 = v1 as SendSubscriptionInvitationQrScreenState
        val value2 = v2 as SendSubscriptionInvitationQrScreenState
        return Objects.equals(value1.qrLink, value2.qrLink)
    }
    
    /**
     * Copies the qrLink reference into a new instance. JVM strings are immutable, so sharing the
     * reference cannot carry a change from one copy to the other.
     */
    override fun clone(from: Any): Any {
        val fromQuestion = from as SendSubscriptionInvitationQrScreenState
        val to = SendSubscriptionInvitationQrScreenState()
        to.qrLink = fromQuestion.qrLink
        return to
    }
    
    override fun write(from: Any, parcel: Parcel) {
        val m = from as SendSubscriptionInvitationQrScreenState
        parcel.writeString(m.qrLink)
    }
    
    override fun getFieldsParameter(): String? {
        return null
    }
    override fun getCurrentVersion(): Int {
        return 366142910
    }
}
