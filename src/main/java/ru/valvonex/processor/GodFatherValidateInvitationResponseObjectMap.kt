/*
 * Maps a GodFatherValidateInvitationResponse, with contact, contact_type and uid, to and from a
 * Parcel and JSON, and supplies its equality, hash and copy. write and the Parcel read keep the
 * same order (contact, contact_type, uid), because the Parcel stores values by position only. The
 * enum goes through Serializer.writeEnum and readEnum on the Parcel, and through
 * JacksonJsoner.readEnum from its JSON text. Each override casts its argument first, so another
 * type throws ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.kotlinmodels.ContactTypeEnum
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateInvitationResponse

class GodFatherValidateInvitationResponseObjectMap :
    ObjectMap<GodFatherValidateInvitationResponse> {
    override fun write(`object`: Any, out: Parcel) {
        `object` as GodFatherValidateInvitationResponse
        var contact = `object`.contact
        out.writeString(contact)
        var contact_type = `object`.contact_type
        // The enum is written by Serializer, and read below must ask for ContactTypeEnum to take
        // it back from this position.
        run { Serializer.writeEnum(out, contact_type) }
        var uid = `object`.uid
        run {
            out.writeLong(uid)
        }
    }

    override fun read(`object`: Any, `in`: Parcel) {
        `object` as GodFatherValidateInvitationResponse
        var contact: String? = `in`.readString()
        `object`.contact = contact
        // Class.cast lets a null through but throws ClassCastException if Serializer returns
        // something other than a ContactTypeEnum.
        var contact_type: ContactTypeEnum? = ContactTypeEnum::class.java.cast(
            Serializer.readEnum(
                `in`,
                ContactTypeEnum::class.java
            )
        )
        `object`.contact_type = contact_type
        var uid: Long = `in`.readLong()
        `object`.uid = uid
    }

    /**
     * Handles one JSON field per call and returns true for contact, contact_type or uid; any other
     * name is left unread and gives false.
     */
    override fun read(
        field: String,
        `object`: Any,
        parser: JsonParser,
        ctxt: JsonNode): Boolean {
        `object` as GodFatherValidateInvitationResponse
        when (field) {
            "contact" -> {
                `object`.contact = parser.valueAsString
                return true
            }

            "contact_type" -> {
                // contact_type arrives as text, and JacksonJsoner.readEnum resolves it to a
                // ContactTypeEnum constant.
                `object`.contact_type = JacksonJsoner.readEnum(
                    ContactTypeEnum::class.java, parser
                        .valueAsString
                )
                return true
            }

            "uid" -> {
                `object`.uid = JacksonJsoner.tryParseLong(parser)
                return true
            }
        }
        return false
    }

    override fun equals(
        object1: BaseValue,
        object2: Any): Boolean {
        object1 as GodFatherValidateInvitationResponse
        object2 as GodFatherValidateInvitationResponse
        // Properties are compared in order, and the && chain stops at the first mismatch.
        var result = java.util.Objects.equals(object1.contact, object2.contact)
        result = result && java.util.Objects.equals(object1.contact_type, object2.contact_type)
        result = result && java.util.Objects.equals(object1.uid, object2.uid)
        return result
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as GodFatherValidateInvitationResponse
        var result = 1
        // With all three properties null the hash runs 1, 31, 961, 29791. Each non-null property
        // adds its own hash at its step, before the next multiply by 31.
        result = 31 * result + (if (`object`.contact == null) 0 else `object`.contact.hashCode())
        result =
            31 * result + (if (`object`.contact_type == null) 0 else `object`.contact_type.hashCode())
        result = 31 * result + (if (`object`.uid == null) 0 else `object`.uid.hashCode())
        return result
    }

    public override fun clone(object1: Any): GodFatherValidateInvitationResponse {
        object1 as GodFatherValidateInvitationResponse
        val `object` = GodFatherValidateInvitationResponse()
        val contact = object1.contact
        `object`.contact = contact
        // Enum constants and strings are immutable, so the copy shares them; only uid passes
        // through Copier.cloneObject.
        val contact_type = object1.contact_type
        `object`.contact_type = contact_type
        val uid =
            Copier.cloneObject(Long::class.javaObjectType, object1.uid) as Long?
        `object`.uid = uid
        return `object`
    }

    public override fun create(): GodFatherValidateInvitationResponse {
        return GodFatherValidateInvitationResponse()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GodFatherValidateInvitationResponse>(size)
    }

    public override fun getCurrentVersion(): Int {
            return -971967132
        }
    public override fun getFieldsParameter(): String? {
            return null
        }
}
