/*
 * Encodes and decodes GodFatherQRRequest as a protobuf message with one known field, tag 1,
 * holding transfer_uid as an int64.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherQRRequest

object GodFatherQRRequestProtoDecoder : ProtoDecoder<GodFatherQRRequest>  {

	override fun decode(reader: ProtoReader): GodFatherQRRequest {
		val order = reader.beginMessage()
		val obj = GodFatherQRRequest()

		var id = reader.nextTag()
		// The loop ends when nextTag returns -1; any tag but 1 is read and skipped so extra fields
		// do not stop decoding.
		while (id != -1) {

			when (id) {
				1 -> obj.transfer_uid = ProtoAdapter.INT64.decode(reader)
				else -> reader.readUnknownField(id)
			}
			id = reader.nextTag()
		}

		// Ends the message begun above using its token, discarding any unknown fields that were
		// collected.
		reader.endMessageAndGetUnknownFields(order)

		return obj
	}

	override fun encode(writer: ProtoWriter, `object`: BaseValue) {
		val obj = `object` as GodFatherQRRequest

		ProtoAdapter.INT64.encodeWithTag(writer, 1, obj.transfer_uid)
	}
}
