/*
 * Reads and writes the file response in protobuf wire format. Each tag-1 field holds one FileInfo,
 * decoded by FileInfoProtoDecoder in arrival order and gathered into the file array.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.louvre.FileInfo
import ru.valvonex.models.kotlinmodels.louvre.GetFileResponse

object GetFileResponseProtoDecoder : ProtoDecoder<GetFileResponse> {
    override fun decode(reader: ProtoReader): GetFileResponse {
        val result = GetFileResponse()
        val fileBuffer = mutableListOf<FileInfo>()

        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> fileBuffer.add(FileInfoProtoDecoder.decode(reader))
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // The unknown fields returned here are not kept, so tags other than 1 are dropped from the
        // result.
        reader.endMessageAndGetUnknownFields(token)

        if (fileBuffer.isNotEmpty()) {
            result.file = fileBuffer.toTypedArray()
        }

        return result
    }

    override fun encode(writer: ProtoWriter, value: BaseValue): Unit? {
        val model = value as GetFileResponse

        // A null file array writes nothing and returns null. Otherwise each entry goes to
        // FileInfoProtoDecoder.encode and Unit is returned.
        return model.file?.let { file ->
            for (info in file) {
                FileInfoProtoDecoder.encode(writer, info)
            }
            Unit
        }
    }
}
