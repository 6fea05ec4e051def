/*
 * Decodes and encodes CheckCodeResponse as a protobuf message. session is field 1 and device is
 * field 2, both strings. uid is field 3 and device_id is field 4, both INT64. The tag numbers in
 * decode and encode must agree field by field.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.CheckCodeResponse

object CheckCodeResponseProtoDecoder : ProtoDecoder<CheckCodeResponse> {
    /**
     * Fields are dispatched by tag, so they may arrive in any order. A repeated tag overwrites the
     * earlier value, unknown tags are skipped, and the loop ends when nextTag returns -1.
     */
    override fun decode(reader: ProtoReader): CheckCodeResponse {
        val model = CheckCodeResponse()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> model.session = ProtoAdapter.STRING.decode(reader)
                2 -> model.device = ProtoAdapter.STRING.decode(reader)
                3 -> model.uid = ProtoAdapter.INT64.decode(reader)
                4 -> model.device_id = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        return model
    }

    /**
     * Writes in the order device, device_id, session, uid, which is not tag order. decode accepts
     * this because it dispatches by tag. encodeWithTag leaves out null values.
     */
    override fun encode(
        writer: ProtoWriter,
        obj: BaseValue,
    ) {
        val model = obj as CheckCodeResponse
        ProtoAdapter.STRING.encodeWithTag(writer, 2, model.device)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, model.device_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, model.session)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, model.uid)
    }
}
