/*
 * Decodes and encodes GetUserBalanceResponse with Wire. Tag 1 maps to the INT64 id, and tags 2 to
 * 9 map to b2c, b2b, bonus, cookies, discount, total, currency and currency_symbol. Decoding reads
 * tags until nextTag returns -1, so fields may arrive in any order and a tag seen twice keeps its
 * last value. Encoding writes the fields in the ObjectMap's field order rather than in tag order.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.profit.GetUserBalanceResponse

object GetUserBalanceResponseProtoDecoder : ProtoDecoder<GetUserBalanceResponse> {

    override fun decode(reader: ProtoReader): Any {
        val value = GetUserBalanceResponse()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> {
                    // INT64 decodes a varint into a Long for id.
                    value.id = ProtoAdapter.INT64.decode(reader)
                }
                2 -> {
                    value.b2c = ProtoAdapter.STRING.decode(reader)
                }
                3 -> {
                    value.b2b = ProtoAdapter.STRING.decode(reader)
                }
                4 -> {
                    value.bonus = ProtoAdapter.STRING.decode(reader)
                }
                5 -> {
                    value.cookies = ProtoAdapter.STRING.decode(reader)
                }
                6 -> {
                    value.discount = ProtoAdapter.STRING.decode(reader)
                }
                7 -> {
                    value.total = ProtoAdapter.STRING.decode(reader)
                }
                8 -> {
                    value.currency = ProtoAdapter.STRING.decode(reader)
                }
                9 -> {
                    value.currency_symbol = ProtoAdapter.STRING.decode(reader)
                }
                else -> {
                    // Unknown tags are consumed so the loop can go on to the next field.
                    reader.readUnknownField(tag)
                }
            }
            tag = reader.nextTag()
        }
        // Must receive the token from beginMessage to close this message; the unknown fields it
        // returns are dropped.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }

    override fun encode(writer: ProtoWriter, value: BaseValue) {
        value as GetUserBalanceResponse
        // Tag 3 goes first because the writes follow field names, not tag numbers; protobuf
        // readers accept fields in any order.
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.b2b)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.b2c)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bonus)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.cookies)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.currency)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.currency_symbol)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.discount)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.total)
    }

}
