/*
 * Reads and writes RegistrationAdditionalMethod in protobuf form through Wire, with tag 1 carrying
 * name and tag 2 carrying next_button.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.RegistrationAdditionalMethod

object RegistrationAdditionalMethodProtoDecoder : ProtoDecoder<RegistrationAdditionalMethod> {
	override fun decode(reader: ProtoReader): RegistrationAdditionalMethod = decodeRegistrationAdditionalMethod(reader)

	@JvmStatic
	fun decodeRegistrationAdditionalMethod(reader: ProtoReader): RegistrationAdditionalMethod {
		val obj = RegistrationAdditionalMethod()
		val token = reader.beginMessage()
		// Loops until nextTag returns -1 at the end of the message. Tags other than 1 and 2 are
		// skipped through readUnknownField, so extra fields do not stop decoding.
		var tag = reader.nextTag()
		while (tag != -1) {
			when (tag) {
				1 -> obj.name = ProtoAdapter.STRING.decode(reader)
				2 -> obj.next_button = ProtoAdapter.STRING.decode(reader)
				else -> reader.readUnknownField(tag)
			}
			tag = reader.nextTag()
		}
		// Closes the message opened by beginMessage, using its token. The unknown fields this
		// returns are discarded.
		reader.endMessageAndGetUnknownFields(token)
		return obj
	}

	override fun encode(writer: ProtoWriter, `object`: BaseValue) {
		val `object` = `object` as RegistrationAdditionalMethod
		ProtoAdapter.STRING.encodeWithTag(writer, 1, `object`.name)
		ProtoAdapter.STRING.encodeWithTag(writer, 2, `object`.next_button)
	}
}
