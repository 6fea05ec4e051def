/*
 * Reads and writes GodFatherQrForSharingResponse as a protobuf message in which tag 1 holds
 * qr_link and tag 2 holds invite_ott, both as strings. The tag numbers run opposite to the
 * invite_ott-then-qr_link order used for Parcel and JSON, so tags must be matched by number, not
 * by position.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherQrForSharingResponse

object GodFatherQrForSharingResponseProtoDecoder : ProtoDecoder<GodFatherQrForSharingResponse>  {

	override fun decode(reader: ProtoReader): GodFatherQrForSharingResponse {
		val order = reader.beginMessage()
		val obj = GodFatherQrForSharingResponse()

		var id = reader.nextTag()
		// Tags other than 1 and 2 are skipped; -1 from nextTag marks the end of the message.
		while (id != -1) {

			when (id) {
				1 -> obj.qr_link = ProtoAdapter.STRING.decode(reader)
				2 -> obj.invite_ott = ProtoAdapter.STRING.decode(reader)
				else -> reader.readUnknownField(id)
			}
			id = reader.nextTag()
		}

		reader.endMessageAndGetUnknownFields(order)

		return obj
	}

	override fun encode(writer: ProtoWriter, `object`: BaseValue) {
		val obj = `object` as GodFatherQrForSharingResponse

		// Tag 2 is written before tag 1; decode dispatches on the tag number, so this order does
		// not affect what is read back.
		ProtoAdapter.STRING.encodeWithTag(writer, 2, obj.invite_ott)
		ProtoAdapter.STRING.encodeWithTag(writer, 1, obj.qr_link)
	}
}
