/*
 * Encodes and decodes IsBoughtRequest as a protobuf message through Wire, with content_id as field
 * number 1 of type int32. decode reads tag by tag until the message ends, while encode writes that
 * single field.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.profit.IsBoughtRequest

object IsBoughtRequestProtoDecoder : ProtoDecoder<IsBoughtRequest> {
    override fun decode(reader: ProtoReader): IsBoughtRequest {
        val value = IsBoughtRequest()

        // nextTag returns -1 at the end of the message; tags other than 1 are consumed by
        // readUnknownField so the reader stays aligned, and the unknown fields returned at the end
        // are discarded.
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                FIELD_1 -> {
                    value.content_id = ProtoAdapter.INT32.decode(reader)
                }

                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)
        return value
    }

    /**
     * The BaseValue is cast to a non-null IsBoughtRequest, so a null value throws before anything
     * is written.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as IsBoughtRequest)

    fun encode(writer: ProtoWriter, value: IsBoughtRequest) {
        ProtoAdapter.INT32.encodeWithTag(writer, FIELD_1, value.content_id)
    }

    private const val FIELD_1 = 1
}
