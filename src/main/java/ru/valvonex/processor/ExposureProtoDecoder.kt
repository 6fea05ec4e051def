/*
 * Encodes and decodes Exposure as a protobuf message through Wire, with each string under its own
 * tag. The tags are uid 1, appVersion 2, groupCode 3, testCode 4 and groupId 5.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.sabacc.Exposure

object ExposureProtoDecoder : ProtoDecoder<Exposure> {
    // Returns null when there is nothing to encode
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as Exposure?)

    /**
     * Fields are written in declaration order rather than tag order. Protobuf fields may appear in
     * any order, and the decoder below matches them by tag alone.
     */
    fun encode(writer: ProtoWriter, value: Exposure?): Unit? =
        value?.let {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, it.appVersion)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, it.groupCode)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, it.groupId)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, it.testCode)
            ProtoAdapter.STRING.encodeWithTag(writer, 1, it.uid)
        }

    override fun decode(reader: ProtoReader): Exposure =
        Exposure().let { model ->
            val token = reader.beginMessage()
            var tag = reader.nextTag()
            // nextTag returns -1 at the end of the message. Unrecognised tags are skipped with
            // readUnknownField so extra fields do not stop decoding, and the unknown fields
            // collected at endMessageAndGetUnknownFields are discarded.
            while (tag != -1) {
                when (tag) {
                    2 -> model.appVersion = ProtoAdapter.STRING.decode(reader)
                    3 -> model.groupCode = ProtoAdapter.STRING.decode(reader)
                    5 -> model.groupId = ProtoAdapter.STRING.decode(reader)
                    4 -> model.testCode = ProtoAdapter.STRING.decode(reader)
                    1 -> model.uid = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                tag = reader.nextTag()
            }
            reader.endMessageAndGetUnknownFields(token)
            model
        }
}
