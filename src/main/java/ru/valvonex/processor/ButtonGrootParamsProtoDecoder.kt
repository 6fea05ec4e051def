/*
 * Converts ButtonGrootParams to and from protobuf wire format with Wire's reader and writer. The
 * field numbers are 1 ui_type, 2 ui_id, 3 object_id as int32, 4 a repeated nested detail, and 5
 * object_type. Decoding passes each field-4 message to
 * ButtonGrootParamsDetailProtoDecoder.decodeDetail and stores the collected details as an array
 * only after the message ends.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.homer.ButtonGrootParams
import ru.valvonex.models.kotlinmodels.homer.ButtonGrootParamsDetail

object ButtonGrootParamsProtoDecoder : ProtoDecoder<ButtonGrootParams> {
    /** The decoded value typed as ButtonGrootParams, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): ButtonGrootParams = decode(reader) as ButtonGrootParams

    override fun decode(reader: ProtoReader): ButtonGrootParams {
        return decodeParams(reader)
    }

    fun decodeParams(reader: ProtoReader): ButtonGrootParams {
        val params = ButtonGrootParams()
        // Details are gathered in a list because their count is known only once the message ends.
        val details = mutableListOf<ButtonGrootParamsDetail>()
        val token = reader.beginMessage()
        loop@ while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break@loop
                1 -> params.ui_type = ProtoAdapter.STRING.decode(reader)
                2 -> params.ui_id = ProtoAdapter.STRING.decode(reader)
                3 -> params.object_id = ProtoAdapter.INT32.decode(reader)
                // decodeDetail opens and closes its own nested message, so each occurrence of tag
                // 4 adds exactly one detail in arrival order.
                4 -> details.add(ButtonGrootParamsDetailProtoDecoder.decodeDetail(reader))
                5 -> params.object_type = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        // With no tag-4 entries, details keeps whatever ButtonGrootParams() set it to, instead of
        // becoming an empty array.
        if (details.isNotEmpty()) {
            params.details = details.toTypedArray()
        }
        return params
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as ButtonGrootParams)

    /**
     * Scalar fields are written with their own tags, so decodeParams matches them by tag wherever
     * they appear in the stream.
     */
    fun encode(writer: ProtoWriter, value: ButtonGrootParams) {
        with(value) {
            // Null entries in details are skipped.
            details?.forEach { detail -> if (detail != null) ButtonGrootParamsDetailProtoDecoder.encode(writer, detail) }
            ProtoAdapter.INT32.encodeWithTag(writer, 3, object_id)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, object_type)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, ui_id)
            ProtoAdapter.STRING.encodeWithTag(writer, 1, ui_type)
        }
    }
}
