/*
 * Decodes and encodes SessionRefreshRequest in protobuf wire format through Wire, with device
 * carried as string field number 1.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.SessionRefreshRequest

object SessionRefreshRequestProtoDecoder:ProtoDecoder<SessionRefreshRequest> {
	override fun decode(`in`:ProtoReader): SessionRefreshRequest {
		val `object` = SessionRefreshRequest()
		// The token from beginMessage must be passed back to endMessageAndGetUnknownFields so the
		// reader can close this message's bounds.
		val token:Long = `in`.beginMessage()
		while (true) {
			val tag = `in`.nextTag()
			// nextTag returns -1 when the message's bytes are used up.
			if (tag == -1) {
				break
			}
			when (tag) {
				1 -> {
					`object`.device = ProtoAdapter.STRING.decode(`in`)
					continue
				}
			}
			// Tags other than 1 are skipped so that newer senders with extra fields still decode.
			// The unknown fields that are collected are then discarded below.
			`in`.readUnknownField(tag)
		}
		`in`.endMessageAndGetUnknownFields(token)
		return `object`
	}

	override fun encode(out:ProtoWriter, value:BaseValue) {
		val `object`:SessionRefreshRequest = value as SessionRefreshRequest
		// Wire's encodeWithTag writes nothing for a null value, so a null device produces an empty
		// message.
		ProtoAdapter.STRING.encodeWithTag(out, 1, `object`.device)
	}
}
