/*
 * Converts BeginConfirmation to and from protobuf wire format through Wire's ProtoReader and
 * ProtoWriter. decode reads tags until nextTag returns -1. It stores field 1 as a string in
 * tries_left and skips every other tag, so newer fields do not break reading. encode writes field
 * 1 only when tries_left has visible text.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.BeginConfirmation

object BeginConfirmationProtoDecoder : ProtoDecoder<BeginConfirmation> {
    override fun decode(reader: ProtoReader): Any {
        val result = BeginConfirmation()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            when (tag) {
                -1 -> break
                1 -> result.tries_left = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // This call closes the message opened by beginMessage, and it needs that method's token.
        // The unknown fields it returns are discarded.
        reader.endMessageAndGetUnknownFields(token)
        return result
    }

    override fun encode(writer: ProtoWriter, value: BaseValue) {
        value as BeginConfirmation

        val tries_left = value.tries_left
        // A null, empty or whitespace-only value writes nothing, so such a value decodes back as
        // null rather than as blank text.
        if (!tries_left.isNullOrBlank()) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tries_left)
        }
    }
}
