/*
 * Converts RabbiToken to and from protobuf with Wire, where the token string is field tag 1.
 * decode loops over tags until the end of the message and skips any tag other than 1. encode
 * writes the single tagged field.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.RabbiToken

public object RabbiTokenProtoDecoder : ProtoDecoder<RabbiToken> {

    public override fun decode(reader: ProtoReader): RabbiToken {
        var obj: RabbiToken = RabbiToken()
        val token: Long = reader.beginMessage()
        var tag: Int = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                // When tag 1 appears more than once, each occurrence overwrites the last, so the
                // final value wins.
                1 -> obj.token = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // The unknown fields returned here are ignored and are not kept on the result.
        reader.endMessageAndGetUnknownFields(token)
        return obj
    }

    public override fun encode(writer: ProtoWriter, value: BaseValue) {
        val obj: RabbiToken = value as RabbiToken
        ProtoAdapter.STRING.encodeWithTag(
            writer,
            1, obj.token
        )
    }
}
