/*
 * Converts ButtonGrootParamsDetail to and from protobuf wire format with Wire's low-level reader
 * and writer. Field 1 holds name and field 2 holds value, both as strings. decodeDetail is public
 * so the parent params decoder can read each nested detail inside its own message loop.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.homer.ButtonGrootParamsDetail

object ButtonGrootParamsDetailProtoDecoder : ProtoDecoder<ButtonGrootParamsDetail> {
    override fun decode(reader: ProtoReader): ButtonGrootParamsDetail {
        return decodeDetail(reader)
    }

    /**
     * nextTag returns -1 when the message ends. Tags other than 1 and 2 are skipped through
     * readUnknownField, and a repeated tag overwrites the earlier value.
     */
    fun decodeDetail(reader: ProtoReader): ButtonGrootParamsDetail {
        val detail = ButtonGrootParamsDetail()
        val token = reader.beginMessage()
        loop@ while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break@loop
                1 -> detail.name = ProtoAdapter.STRING.decode(reader)
                2 -> detail.value = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message opened by beginMessage. The unknown fields it returns are discarded.
        reader.endMessageAndGetUnknownFields(token)
        return detail
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as ButtonGrootParamsDetail)

    fun encode(writer: ProtoWriter, value: ButtonGrootParamsDetail) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
    }
}
