/*
 * Converts ConfirmCodeRequest to and from protobuf with Wire, using tag 1 for code, tag 2 for
 * device and tag 3 for device_id.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ConfirmCodeRequest

object ConfirmCodeRequestProtoDecoder : ProtoDecoder<ConfirmCodeRequest> {
    override fun decode(reader: ProtoReader): Any? {
        val result = ConfirmCodeRequest()
        val token = reader.beginMessage()
        var tag: Int
        // nextTag returns -1 at the end of the message. Fields are matched by tag, so they may
        // arrive in any order, and a tag seen twice keeps its last value.
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                1 -> {
                    result.code = ProtoAdapter.STRING.decode(reader)
                }

                2 -> {
                    result.device = ProtoAdapter.STRING.decode(reader)
                }

                3 -> {
                    result.device_id = ProtoAdapter.INT64.decode(reader)
                }

                else -> {
                    reader.readUnknownField(tag)
                }
            }
        }
        // The unknown fields returned here are not kept on the result, so skipped tags are lost if
        // the message is encoded again.
        reader.endMessageAndGetUnknownFields(token)
        return result
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?) {
        val entity = value as ConfirmCodeRequest?
        ProtoAdapter.STRING.encodeWithTag(writer, 1, entity!!.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, entity.device)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, entity.device_id)
    }
}
