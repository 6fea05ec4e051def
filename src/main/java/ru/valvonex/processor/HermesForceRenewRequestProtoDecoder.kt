/*
 * Wire protobuf codec for HermesForceRenewRequest: tag 1 carries id as a string and tag 2 carries
 * originalPaymentId as int64.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.HermesForceRenewRequest

object HermesForceRenewRequestProtoDecoder : ProtoDecoder<HermesForceRenewRequest> {
	override fun decode(reader: ProtoReader): Any {
		val result = HermesForceRenewRequest()
		val token = reader.beginMessage()
		var tag = reader.nextTag()
		// nextTag() returns -1 at the end of the message
		while (tag != -1) {
			// Unrecognized tags are skipped. A missing tag leaves the field at the value the
			// constructor gave it.
			when (tag) {
				1 -> {
					result.id = ProtoAdapter.STRING.decode(reader)
				}

				2 -> {
					result.originalPaymentId = ProtoAdapter.INT64.decode(reader).toLong()
				}

				else -> reader.readUnknownField(tag)
			}
			tag = reader.nextTag()
		}
		// Ends the message opened with token and discards the unknown fields it returns.
		reader.endMessageAndGetUnknownFields(token)
		return result
	}

	override fun encode(writer: ProtoWriter, value: BaseValue) {
		val msg = value as HermesForceRenewRequest
		ProtoAdapter.STRING.encodeWithTag(writer, 1, msg.id)
		// These tag numbers must match the ones decode dispatches on, or values will not
		// round-trip.
		ProtoAdapter.INT64.encodeWithTag(writer, 2, msg.originalPaymentId)
	}
}
