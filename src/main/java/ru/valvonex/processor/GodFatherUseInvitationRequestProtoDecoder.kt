/*
 * Encodes and decodes GodFatherUseInvitationRequest as a protobuf message where tag 1 carries
 * invitation_id as a string.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUseInvitationRequest

object GodFatherUseInvitationRequestProtoDecoder : ProtoDecoder<GodFatherUseInvitationRequest>  {

	override fun decode(reader: ProtoReader): GodFatherUseInvitationRequest {
		val order = reader.beginMessage()
		val obj = GodFatherUseInvitationRequest()

		var id = reader.nextTag()
		// nextTag returns -1 at the message end; tags other than 1 are skipped with
		// readUnknownField so extra fields do not stop decoding.
		while (id != -1) {

			when (id) {
				1 -> obj.invitation_id = ProtoAdapter.STRING.decode(reader)
				else -> reader.readUnknownField(id)
			}
			id = reader.nextTag()
		}

		// Closes the message opened above with its token; the unknown fields it returns are
		// dropped.
		reader.endMessageAndGetUnknownFields(order)

		return obj
	}

	override fun encode(writer: ProtoWriter, `object`: BaseValue) {
		val obj = `object` as GodFatherUseInvitationRequest

		ProtoAdapter.STRING.encodeWithTag(writer, 1, obj.invitation_id)
	}
}
