/*
 * Encodes and decodes ProtoPixelAuditParams as protobuf fields using Wire's reader, writer and
 * string adapter, with key on tag 1, value on tag 2 and type on tag 3. Decoding starts from a
 * fresh instance and fills only the tags that are present.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.ProtoPixelAuditParams

object ProtoPixelAuditParamsProtoDecoder : ProtoDecoder<ProtoPixelAuditParams> {
    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): Any {
        return decodeMessage(reader)
    }

    override fun encode(writer: ProtoWriter, o: BaseValue) {
        val value = o as ProtoPixelAuditParams
        if (value.key != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        if (value.type != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
        // Null fields are not written. The tags do not need to be in ascending order, because
        // protobuf decoding matches fields by tag.
        if (value.value != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
    }

    @Throws(IOException::class)
    fun decodeMessage(reader: ProtoReader): ProtoPixelAuditParams {
        val value = ProtoPixelAuditParams()
        val token = reader.beginMessage()
        var tag: Int
        // nextTag returns -1 at the end of the message, and unknown tags are skipped through
        // readUnknownField so that extra fields do not stop decoding.
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                1 -> value.key = ProtoAdapter.STRING.decode(reader)
                2 -> value.value = ProtoAdapter.STRING.decode(reader)
                3 -> value.type = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        return value
    }
}
