/*
 * Converts ConfirmOwnershipRequest to and from protobuf with Wire, using tag 1 for contact_type,
 * tag 2 for code and tag 3 for device.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ConfirmOwnershipRequest

object ConfirmOwnershipRequestProtoDecoder : ProtoDecoder<ConfirmOwnershipRequest> {
    override fun decode(reader: ProtoReader): Any? {
        val result = ConfirmOwnershipRequest()
        val token = reader.beginMessage()
        var tag: Int
        // Fields are matched by tag, not by position, so decoding works whatever order the writer
        // used. A tag seen twice keeps its last value, and unknown tags are skipped and not kept.
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                1 -> {
                    result.contact_type = (ProtoAdapter.INT32.decode(reader) as Number).toInt()
                }

                2 -> {
                    result.code = ProtoAdapter.STRING.decode(reader)
                }

                3 -> {
                    result.device = ProtoAdapter.STRING.decode(reader)
                }

                else -> {
                    reader.readUnknownField(tag)
                }
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        return result
    }

    /**
     * value must be a non-null ConfirmOwnershipRequest. Otherwise the !! on the first write throws
     * before anything is written.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue?) {
        val entity = value as ConfirmOwnershipRequest?
        // fields are written in declaration order, not tag order
        ProtoAdapter.STRING.encodeWithTag(writer, 2, entity!!.code)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, entity.contact_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, entity.device)
    }
}
