/*
 * Reads and writes ButtonsV1QueryCompilation in protobuf wire format through Wire's ProtoReader
 * and ProtoWriter. Only id (tag 2), hru (tag 3) and season_number (tag 4) are handled. episode_id
 * and livestream_id are neither decoded nor encoded, so after decoding they keep the values a new
 * ButtonsV1QueryCompilation starts with.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation

/**
 * A stateless singleton that can be shared by every caller.
 */
object ButtonsV1QueryCompilationProtoDecoder: ProtoDecoder<ButtonsV1QueryCompilation> {
    /** The decoded value typed as ButtonsV1QueryCompilation, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): ButtonsV1QueryCompilation = decode(reader) as ButtonsV1QueryCompilation

    override fun decode(reader: ProtoReader): ButtonsV1QueryCompilation {
        return decodeMessage(reader)
    }

    @JvmStatic
    fun decodeMessage(reader: ProtoReader): ButtonsV1QueryCompilation {
        val result = ButtonsV1QueryCompilation()

        // The token from beginMessage must be passed to endMessageAndGetUnknownFields once the
        // loop ends, so the reader leaves this message's bounds correctly.
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            // Tags other than 2, 3 and 4 are consumed through readUnknownField, so the loop moves
            // on to the next field instead of stopping.
            when (tag) {

                2 -> {
                    result.id = ProtoAdapter.INT32.decode(reader)
                }

                3 -> {
                    result.hru = ProtoAdapter.STRING.decode(reader)
                }

                4 -> {
                    result.season_number = ProtoAdapter.INT32.decode(reader)
                }
                else -> reader.readUnknownField(tag)
            }
        }

        // The unknown fields this returns are discarded, so skipped tags are lost rather than
        // carried into the result.
        reader.endMessageAndGetUnknownFields(token)

        return result
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as ButtonsV1QueryCompilation?)

    /**
     * A null value writes nothing and returns null; otherwise it returns Unit. Writing tag 3
     * before tag 2 is valid, because protobuf fields are identified by tag, not position.
     */
    fun encode(writer: ProtoWriter, value: ButtonsV1QueryCompilation?): Unit? {
        if (value == null) return null

        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.hru)

        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.id)

        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.season_number)

        return Unit
    }
}
