/*
 * Encodes and decodes ButtonsV1Query in protobuf wire format. On decode, tag 1 is read as a nested
 * content message through ButtonsV1QueryContentProtoDecoder.decode_2, tag 2 as a nested
 * compilation message, and each tag 5 as one int32 position. encode hands compilation to its own
 * decoder and writes content's id and each position with explicit tags. Null fields are skipped on
 * encode.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonsV1Query

object ButtonsV1QueryProtoDecoder : ProtoDecoder<ButtonsV1Query> {

    override fun encode(stream: ProtoWriter, `object`: BaseValue) {
        val baseValue = `object` as ButtonsV1Query

        baseValue.compilation?.let {
            ButtonsV1QueryCompilationProtoDecoder.encode(stream, it)
        }

        baseValue.content?.let {
            ProtoAdapter.INT32.encodeWithTag(stream, 1, it.id)
        }

        // positions are written as tag-5 values
        baseValue.positions?.let {
            // One tag is written per element, in array order, with no packed encoding.
            it.forEach { id ->
                ProtoAdapter.INT32.encodeWithTag(stream, 5, id)
            }
        }
    }

    override fun decode(stream: ProtoReader): ButtonsV1Query {
        val result = ButtonsV1Query()
        // Tag-5 values can come in any number, mixed with other tags, so they are collected in
        // arrival order and turned into an array only after the loop.
        val positionsArray = mutableListOf<Int>()
        val token = stream.beginMessage()

        var tag = stream.nextTag()

        while (tag != -1) {
            when (tag) {
                1 -> {
                    val value = ButtonsV1QueryContentProtoDecoder.decode_2(stream)
                    result.content = value
                }
                2 -> {
                    val value = ButtonsV1QueryCompilationProtoDecoder.decode_2(stream)
                    result.compilation = value
                }
                5 -> {
                    val value = ProtoAdapter.INT32.decode(stream)
                    positionsArray.add(value)
                }
                else -> {
                    stream.readUnknownField(tag)
                }
            }

            tag = stream.nextTag()
        }

        stream.endMessageAndGetUnknownFields(token)

        // If no tag 5 was read, positions keeps the value the constructor gave it; it is never set
        // to an empty array.
        if (positionsArray.isNotEmpty()) {
            result.positions = positionsArray.toIntArray()
        }

        return result
    }
}
