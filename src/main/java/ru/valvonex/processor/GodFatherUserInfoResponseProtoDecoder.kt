/*
 * Converts a GodFatherUserInfoResponse to and from the protobuf wire format through Wire's
 * ProtoReader and ProtoWriter. Decoding walks the message tag by tag. Scalars are stored straight
 * on the result, while the repeated invitation and acceptor entries are gathered in lists that
 * become arrays only after the message ends. Invitations, profiles and the share action are handed
 * to their own decoder objects, which read from the same reader in turn. Encoding writes the
 * acceptors, then the invitations, then the three scalars, then the share action.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUserInfoResponse
import ru.valvonex.models.kotlinmodels.godfather.Invitation
import ru.valvonex.models.kotlinmodels.godfather.UserProfile

object GodFatherUserInfoResponseProtoDecoder : ProtoDecoder<GodFatherUserInfoResponse> {
    override fun decode(reader: ProtoReader): GodFatherUserInfoResponse {
        val value = GodFatherUserInfoResponse()
        val invitations = ArrayList<Invitation>()
        val acceptors = ArrayList<UserProfile>()
        // The token ties this message's bounds to the endMessageAndGetUnknownFields call below;
        // nested decoders open and close their own messages in between.
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        // nextTag returns -1 once the end of this message is reached, which ends the loop.
        while (tag != -1) {
            when (tag) {
                1 ->
                    value.can_be_donor = ProtoAdapter.BOOL.decode(reader)

                2 ->
                    value.num_of_free_slots = ProtoAdapter.INT32.decode(reader)

                3 ->
                    invitations.add(
                        InvitationProtoDecoder.decode(reader)
                    )

                4 ->
                    acceptors.add(
                        UserProfileProtoDecoder.decode(reader)
                    )

                5 ->
                    value.share_action = MainActionProtoDecoder.decode(reader)

                6 ->
                    value.can_invite = ProtoAdapter.BOOL.decode(reader)

                else ->
                    reader.readUnknownField(tag)
            }

            tag = reader.nextTag()
        }

        // Unknown tags were already read past by readUnknownField, and the unknown fields returned
        // here are discarded.
        reader.endMessageAndGetUnknownFields(token)

        // The arrays are set only when at least one entry was read, so a message without tag 3 or
        // 4 leaves these properties as the new object had them.
        if (invitations.isNotEmpty()) {
            value.active_invitations = invitations.toTypedArray()
        }

        if (acceptors.isNotEmpty()) {
            value.acceptors = acceptors.toTypedArray()
        }

        return value
    }

    override fun encode(writer: ProtoWriter, value: BaseValue) {
        value as GodFatherUserInfoResponse

        value.acceptors?.forEach { acceptor ->
            UserProfileProtoDecoder.encode(writer, acceptor)
        }

        value.active_invitations?.forEach { invitation ->
            InvitationProtoDecoder.encode(writer, invitation)
        }

        // Wire's encodeWithTag writes nothing for a null value, so unset scalars are left out of
        // the output.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_be_donor)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_invite)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.num_of_free_slots)

        value.share_action?.let { share_action ->
            MainActionProtoDecoder.encode(writer, share_action)
        }
    }
}
