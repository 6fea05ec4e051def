/*
 * Encodes and decodes Invitation as a protobuf message with Wire, using tags 1 to 10 in the same
 * field order as InvitationObjectMap's Parcel layout. Enums travel as their numValue in an INT32,
 * and the uids travel as INT64. The BaseValue encode overload casts and forwards to the typed
 * encode. decode forwards to decode_2, which fills a new Invitation tag by tag until the message
 * ends.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.ContactTypeEnum
import ru.valvonex.models.kotlinmodels.godfather.Invitation
import ru.valvonex.models.kotlinmodels.godfather.InvitationStateEnum

object InvitationProtoDecoder : ProtoDecoder<Invitation> {

    //region Encoding
    @JvmStatic
    fun encode(writer: ProtoWriter, value: Invitation?): Unit? {

        // A null Invitation writes nothing and returns null; otherwise run returns Unit after
        // writing all ten fields.
        return value?.run {
            // The enum is sent as its numValue, and decode_2 maps the number back by searching the
            // constants for that numValue.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, contact_type?.numValue)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, error)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, invitation_id)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, recipient_contact)
            ProtoAdapter.INT64.encodeWithTag(writer, 5, recipient_uid)
            ProtoAdapter.INT64.encodeWithTag(writer, 6, sender_uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 7, sent_at)
            ProtoAdapter.INT32.encodeWithTag(writer, 8, state?.numValue)
            ProtoAdapter.INT64.encodeWithTag(writer, 9, transfer_uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 10, used_at)
        }
    }
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? =
        encode(writer, value as Invitation?)
    //endregion

    //region Decoding
    override fun decode(reader: ProtoReader): Invitation = decode_2(reader)

    @JvmStatic
    fun decode_2(reader: ProtoReader): Invitation {
        val value = Invitation()
        val token = reader.beginMessage()
        while (true) {
            val nextTag = reader.nextTag()
            when (nextTag) {
                -1 ->
                    break
                1 ->
                    value.contact_type = reader.readVarint32().let { tag -> ContactTypeEnum.values().find { it.numValue == tag } ?: ContactTypeEnum.values().first() }
                2 ->
                    value.error = ProtoAdapter.STRING.decode(reader)
                3 ->
                    value.invitation_id = ProtoAdapter.STRING.decode(reader)
                4 ->
                    value.recipient_contact = ProtoAdapter.STRING.decode(reader)
                // Tags 5, 6 and 9 must stay INT64 on both sides, because encoding as INT64 but
                // decoding with another adapter would misread the varint.
                5 ->
                    value.recipient_uid = ProtoAdapter.INT64.decode(reader)
                6 ->
                    value.sender_uid = ProtoAdapter.INT64.decode(reader)
                7 ->
                    value.sent_at = ProtoAdapter.STRING.decode(reader)
                8 ->
                    value.state = reader.readVarint32().let { tag -> InvitationStateEnum.values().find { it.numValue == tag } ?: InvitationStateEnum.values().first() }
                9 ->
                    value.transfer_uid = ProtoAdapter.INT64.decode(reader)
                10 ->
                    value.used_at = ProtoAdapter.STRING.decode(reader)
                else ->
                    reader.readUnknownField(nextTag)
            }
        }
        // Unknown tags were skipped in the loop, and the unknown fields returned here are dropped,
        // so re-encoding the result omits them.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }
    //endregion
}
