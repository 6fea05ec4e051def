/*
 * Decodes and encodes GetButtonsV1Response in protobuf wire format with Wire's ProtoReader and
 * ProtoWriter. Field 1 repeats, with one HomerBlock per occurrence. Decoded blocks are collected
 * into a list that becomes the blocks array after the message ends.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.util.ArrayList
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.models.kotlinmodels.homer.HomerBlock

object GetButtonsV1ResponseProtoDecoder : ProtoDecoder<GetButtonsV1Response> {
    /** The decoded value typed as GetButtonsV1Response, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): GetButtonsV1Response = decode(reader) as GetButtonsV1Response

    override fun decode(reader: ProtoReader): GetButtonsV1Response {
        val obj = GetButtonsV1Response()
        val blocksList = ArrayList<HomerBlock>()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) {
                break
            }
            when (tag) {
                // Each field-1 occurrence is decoded as a nested HomerBlock and appended, which
                // keeps the order of the wire data. Any other tag is read and discarded.
                1 -> blocksList.add(HomerBlockProtoDecoder.decode_2(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message opened by beginMessage, and the unknown fields it returns are not
        // kept.
        reader.endMessageAndGetUnknownFields(token)
        // When no field-1 entries were read, blocks keeps the value set by the constructor rather
        // than becoming an empty array.
        if (!blocksList.isEmpty()) obj.blocks = blocksList.toTypedArray()
        return obj
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue): Unit? {
        value as GetButtonsV1Response
        return value.blocks?.let {
            for (item in it) {
                HomerBlockProtoDecoder.encode(writer, item)
            }
        }
    }
}
