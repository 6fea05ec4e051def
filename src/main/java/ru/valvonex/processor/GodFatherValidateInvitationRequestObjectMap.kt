/*
 * Maps a GodFatherValidateInvitationRequest, whose only property is invitation_id, to and from a
 * Parcel and JSON, and gives it equality, hashing and copying. Each method casts its argument to
 * that type first, so any other type throws ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateInvitationRequest

class GodFatherValidateInvitationRequestObjectMap :
    ObjectMap<GodFatherValidateInvitationRequest> {
    /**
     * The Parcel holds just this one string, which read below takes back from the same position.
     */
    override fun write(`object`: Any, out: Parcel) {
        `object` as GodFatherValidateInvitationRequest
        var invitation_id = `object`.invitation_id
        out.writeString(invitation_id)
    }

    override fun read(`object`: Any, `in`: Parcel) {
        `object` as GodFatherValidateInvitationRequest
        var invitation_id: String? = `in`.readString()
        `object`.invitation_id = invitation_id
    }

    /**
     * Returns true only for the field name invitation_id, setting it from the current token's
     * text; for any other name nothing is read and false is returned.
     */
    override fun read(
        field: String,
        `object`: Any,
        parser: JsonParser,
        ctxt: JsonNode): Boolean {
        `object` as GodFatherValidateInvitationRequest
        when (field) {
            "invitation_id" -> {
                `object`.invitation_id = parser.valueAsString
                return true
            }
        }
        return false
    }

    override fun equals(
        object1: BaseValue,
        object2: Any): Boolean {
        object1 as GodFatherValidateInvitationRequest
        object2 as GodFatherValidateInvitationRequest
        var result =
            java.util.Objects.equals(object1.invitation_id, object2.invitation_id)
        return result
    }

    /**
     * Follows the 31-based scheme: a null id gives 31 * 1 + 0 = 31, and any other id gives 31 plus
     * its string hash.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as GodFatherValidateInvitationRequest
        var result = 1
        result = 31 * result + (if (`object`.invitation_id == null) 0 else `object`.invitation_id.hashCode())
        return result
    }

    public override fun clone(object1: Any): GodFatherValidateInvitationRequest {
        object1 as GodFatherValidateInvitationRequest
        val `object` = GodFatherValidateInvitationRequest()
        // Strings are immutable, so sharing the same instance still gives the copy an independent
        // value.
        val invitation_id = object1.invitation_id
        `object`.invitation_id = invitation_id
        return `object`
    }

    public override fun create(): GodFatherValidateInvitationRequest {
        return GodFatherValidateInvitationRequest()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GodFatherValidateInvitationRequest>(size)
    }

    /**
     * A fixed number that none of the other methods here uses.
     */
    public override fun getCurrentVersion(): Int {
            return 366142910
        }
    public override fun getFieldsParameter(): String? {
            return null
        }
}
