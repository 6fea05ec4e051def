/*
 * Reads and writes GodFatherLeaveGroupRequest as a protobuf message through Wire, where tag 1
 * holds uid as an int64.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherLeaveGroupRequest

object GodFatherLeaveGroupRequestProtoDecoder : ProtoDecoder<GodFatherLeaveGroupRequest>  {

	override fun decode(reader: ProtoReader): GodFatherLeaveGroupRequest {
		val order = reader.beginMessage()
		val obj = GodFatherLeaveGroupRequest()

		var id = reader.nextTag()
		// nextTag yields -1 once the message ends; tags other than 1 are skipped with
		// readUnknownField, so messages carrying extra fields still decode.
		while (id != -1) {

			when (id) {
				1 -> obj.uid = ProtoAdapter.INT64.decode(reader)
				else -> reader.readUnknownField(id)
			}
			id = reader.nextTag()
		}

		// The token from beginMessage closes this message; the unknown fields it returns are not
		// kept on the object.
		reader.endMessageAndGetUnknownFields(order)

		return obj
	}

	override fun encode(writer: ProtoWriter, `object`: BaseValue) {
		val obj = `object` as GodFatherLeaveGroupRequest

		ProtoAdapter.INT64.encodeWithTag(writer, 1, obj.uid)
	}
}
