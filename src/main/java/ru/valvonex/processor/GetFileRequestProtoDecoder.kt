/*
 * Reads and writes the file request in protobuf wire format. Every tag-1 string is one alias,
 * collected in arrival order, and encode writes each alias back under tag 1.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.louvre.GetFileRequest

object GetFileRequestProtoDecoder : ProtoDecoder<GetFileRequest> {

    override fun decode(reader: ProtoReader): GetFileRequest {
        val result = GetFileRequest()
        val aliasBuffer = mutableListOf<String>()

        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> aliasBuffer.add(ProtoAdapter.STRING.decode(reader))
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)

        // Without any tag-1 string, the alias field keeps the value the new request was created
        // with.
        if (aliasBuffer.isNotEmpty()) {
            result.alias = aliasBuffer.toTypedArray()
        }

        return result
    }

    override fun encode(writer: ProtoWriter, value: BaseValue): Unit? {
        val model = value as GetFileRequest

        // Returns null and writes nothing when alias is null, and returns Unit once every item is
        // written.
        return model.alias?.let { alias ->
            for (item in alias) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, item)
            }
            Unit
        }
    }
}
