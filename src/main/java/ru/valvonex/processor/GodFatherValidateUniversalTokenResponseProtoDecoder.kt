/*
 * Decodes and encodes GodFatherValidateUniversalTokenResponse as a protobuf message through Wire.
 * The tags are 1 invitationLink, 2 subscriptionName, 3 totalSlots and 4 freeSlots. Decoding
 * dispatches by tag, so field order on the wire does not matter, and encode writing tag 4 first
 * still round-trips.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateUniversalTokenResponse

object GodFatherValidateUniversalTokenResponseProtoDecoder :
	ProtoDecoder<GodFatherValidateUniversalTokenResponse> {
	override fun decode(reader: ProtoReader): Any {
		val value = GodFatherValidateUniversalTokenResponse()
		val token = reader.beginMessage()
		var tag = reader.nextTag()
		// nextTag() returns -1 at the end of the message
		while (tag != -1) {
			// Tags outside 1 to 4 are skipped by readUnknownField. If a tag is missing from the
			// input, that field keeps whatever the constructor gave it.
			when (tag) {
				1 -> {
					value.invitationLink =
						ProtoAdapter.STRING.decode(reader)
				}

				2 -> {
					value.subscriptionName =
						ProtoAdapter.STRING.decode(reader)
				}

				3 -> {
					value.totalSlots =
						ProtoAdapter.INT32.decode(reader)
				}

				4 -> {
					value.freeSlots =
						ProtoAdapter.INT32.decode(reader)
				}

				else -> reader.readUnknownField(tag)
			}
			tag = reader.nextTag()
		}
		// Closes the message opened with token and drops the unknown fields it returns.
		reader.endMessageAndGetUnknownFields(token)
		return value
	}

	override fun encode(writer: ProtoWriter, value: BaseValue) {
		val msg = value as GodFatherValidateUniversalTokenResponse
		// encodeWithTag writes nothing for a null value, so an unset field is left out of the
		// output.
		ProtoAdapter.INT32.encodeWithTag(writer, 4, msg.freeSlots)
		ProtoAdapter.STRING.encodeWithTag(writer, 1, msg.invitationLink)
		ProtoAdapter.STRING.encodeWithTag(writer, 2, msg.subscriptionName)
		ProtoAdapter.INT32.encodeWithTag(writer, 3, msg.totalSlots)
	}
}
