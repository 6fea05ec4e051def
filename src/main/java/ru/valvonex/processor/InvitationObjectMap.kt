/*
 * Adapts the Invitation model to the mapping framework. The model holds two enums (contact_type
 * and state), strings for the id, error, recipient contact and the sent_at and used_at times, and
 * three uid Long fields. Equality and hashing cover all ten fields. Copying assigns most fields
 * directly and routes the three uids through Copier.cloneObject. JSON reading converts enums by
 * their string value and uids through tryParseLong. Parcel writing and reading walk the ten fields
 * in one fixed order, and that order is the only thing tying a written value to its field on read.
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
import ru.valvonex.models.kotlinmodels.godfather.ContactTypeEnum
import ru.valvonex.models.kotlinmodels.godfather.Invitation
import ru.valvonex.models.kotlinmodels.godfather.InvitationStateEnum
import java.util.Objects

class InvitationObjectMap : ObjectMap<Invitation> {

    override fun equals(value: BaseValue, o: Any?): Boolean {
        value as Invitation
        val _value = o as Invitation
        // The enum fields are compared with == by identity, and every other field goes through the
        // null-aware Objects.equals, so two nulls in the same field match.
        return value.contact_type == _value.contact_type
                && Objects.equals(value.error, _value.error)
                && Objects.equals(value.invitation_id, _value.invitation_id)
                && Objects.equals(value.recipient_contact, _value.recipient_contact)
                && Objects.equals(value.recipient_uid, _value.recipient_uid)
                && Objects.equals(value.sender_uid, _value.sender_uid)
                && Objects.equals(value.sent_at, _value.sent_at)
                && value.state == _value.state
                && Objects.equals(value.transfer_uid, _value.transfer_uid)
                && Objects.equals(value.used_at, _value.used_at)
    }

    /**
     * Strings and enum constants are shared between original and copy. The three uid fields
     * instead pass through Copier.cloneObject with the boxed Long class and are cast back to Long.
     */
    override fun clone(o: Any): Invitation {
        val value = o as Invitation
        val clone = Invitation()
        clone.contact_type = value.contact_type
        clone.error = value.error
        clone.invitation_id = value.invitation_id
        clone.recipient_contact = value.recipient_contact
        clone.recipient_uid = Copier.cloneObject(Long::class.javaObjectType, value.recipient_uid) as Long
        clone.sender_uid = Copier.cloneObject(Long::class.javaObjectType, value.sender_uid) as Long
        clone.sent_at = value.sent_at
        clone.state = value.state
        clone.transfer_uid = Copier.cloneObject(Long::class.javaObjectType, value.transfer_uid) as Long
        clone.used_at = value.used_at
        return clone
    }

    override fun getCurrentVersion(): Int = -458724391

    override fun getFieldsParameter(): String? = null

    override fun create(): Invitation = Invitation()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<Invitation>(i)

    /**
     * Each recognised name sets one field and returns true. Enums are looked up by the token's
     * string through JacksonJsoner.readEnum, uids go through tryParseLong, and sent_at and used_at
     * are stored as plain strings, not parsed as times. Any other name returns false and changes
     * nothing.
     */
    override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val value = o as Invitation
        var result = true
        when (s) {
            "contact_type" -> value.contact_type = JacksonJsoner.readEnum(ContactTypeEnum::class.java, parser.valueAsString) as ContactTypeEnum?
            "error" -> value.error = parser.valueAsString
            "invitation_id" -> value.invitation_id = parser.valueAsString
            "recipient_contact" -> value.recipient_contact = parser.valueAsString
            "recipient_uid" -> value.recipient_uid = JacksonJsoner.tryParseLong(parser)
            "sender_uid" -> value.sender_uid = JacksonJsoner.tryParseLong(parser)
            "sent_at" -> value.sent_at = parser.valueAsString
            "state" -> value.state = JacksonJsoner.readEnum(InvitationStateEnum::class.java, parser.valueAsString) as InvitationStateEnum?
            "transfer_uid" -> value.transfer_uid = JacksonJsoner.tryParseLong(parser)
            "used_at" -> value.used_at = parser.valueAsString
            else -> result = false
        }
        return result
    }

    override fun write(value: Any, parcel: Parcel) {
        val _value = value as Invitation
        // The order is contact_type, error, invitation_id, recipient_contact, recipient_uid,
        // sender_uid, sent_at, state, transfer_uid, used_at. read must follow the same sequence
        // and use the same kind of call for each field.
        Serializer.writeEnum(parcel, _value.contact_type)
        parcel.writeString(_value.error)
        parcel.writeString(_value.invitation_id)
        parcel.writeString(_value.recipient_contact)
        parcel.writeLong(_value.recipient_uid)
        parcel.writeLong(_value.sender_uid)
        parcel.writeString(_value.sent_at)
        Serializer.writeEnum(parcel, _value.state)
        parcel.writeLong(_value.transfer_uid)
        parcel.writeString(_value.used_at)
    }

    override fun read(value: Any, parcel: Parcel) {
        val _value = value as Invitation
        // The enum class passed here must be the one whose value write stored in this position;
        // swapping ContactTypeEnum and InvitationStateEnum would misread both enums.
        _value.contact_type = Serializer.readEnum(parcel, ContactTypeEnum::class.java) as ContactTypeEnum?
        _value.error = parcel.readString()
        _value.invitation_id = parcel.readString()
        _value.recipient_contact = parcel.readString()
        _value.recipient_uid = parcel.readLong()
        _value.sender_uid = parcel.readLong()
        _value.sent_at = parcel.readString()
        // state sits eighth, after sent_at, exactly as in write; moving either side alone shifts
        // every following field.
        _value.state = Serializer.readEnum(parcel, InvitationStateEnum::class.java) as InvitationStateEnum?
        _value.transfer_uid = parcel.readLong()
        _value.used_at = parcel.readString()
    }

    override fun hashCode(value: BaseValue): Int {
        value as Invitation
        var result = 1
        // The fields are hashed in the same order as the Parcel layout, using the 31-multiplier
        // scheme. Objects.hashCode gives 0 for a null field, so an Invitation with all ten fields
        // null hashes to 31 to the tenth power, wrapped to Int.
        result = 31 * result + Objects.hashCode(value.contact_type)
        result = 31 * result + Objects.hashCode(value.error)
        result = 31 * result + Objects.hashCode(value.invitation_id)
        result = 31 * result + Objects.hashCode(value.recipient_contact)
        result = 31 * result + Objects.hashCode(value.recipient_uid)
        result = 31 * result + Objects.hashCode(value.sender_uid)
        result = 31 * result + Objects.hashCode(value.sent_at)
        result = 31 * result + Objects.hashCode(value.state)
        result = 31 * result + Objects.hashCode(value.transfer_uid)
        result = 31 * result + Objects.hashCode(value.used_at)
        return result
    }
}
