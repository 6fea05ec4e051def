/*
 * Converts ProfileButtonsV1Response to and from protobuf with Wire. Repeated field 1 carries
 * HomerBlock messages, which decode reads through HomerBlockProtoDecoder.decode_2 and encode
 * writes through HomerBlockProtoDecoder.encode. Blocks are gathered in a list during decoding and
 * copied into the array at the end.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.HomerBlock
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1Response

object ProfileButtonsV1ResponseProtoDecoder : ProtoDecoder<ProfileButtonsV1Response?> {
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): ProfileButtonsV1Response {
        val obj = ProfileButtonsV1Response()
        // The number of blocks is only known after the last tag, so they are gathered here first.
        val blocks = ArrayList<HomerBlock?>()

        val token = reader.beginMessage()
        var tag = reader.nextTag()
        // Loops until nextTag reports -1 at the end of the message. Tags other than 1 are read and
        // dropped.
        while (tag != -1) {
            when (tag) {
                1 -> blocks.add(HomerBlockProtoDecoder.decode_2(reader))

                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // Must receive the token from beginMessage above. The unknown fields it returns are not
        // kept.
        reader.endMessageAndGetUnknownFields(token)

        // A message with no blocks leaves blocks at its constructor value rather than an empty
        // array.
        if (!blocks.isEmpty()) {
            obj.blocks = (blocks.toTypedArray()) as Array<HomerBlock>?
        }

        return obj
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, baseValue: BaseValue): Unit? {
        val obj = baseValue as ProfileButtonsV1Response
        // Null blocks return null with nothing written. Otherwise each block is encoded in array
        // order and Unit is returned.
        val blocks = obj.blocks ?: return null
        for (block in blocks) {
            HomerBlockProtoDecoder.encode(writer, block)
        }
        return Unit
    }
}
