/*
 * Converts FlowWatermark to and from protobuf wire format using Wire's ProtoReader and
 * ProtoWriter. Field 1 holds files, 2 position, 3 duration and 4 scale_factor. Each FlowFile is
 * decoded and encoded through FlowFileProtoDecoder.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import kotlin.Unit
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowFile
import ru.valvonex.models.kotlinmodels.flow.response.FlowWatermark

object FlowWatermarkProtoDecoder : ProtoDecoder<FlowWatermark> {
    override fun decode(reader: ProtoReader): FlowWatermark {
        return decode_2(reader)
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? {
        // The cast makes Kotlin pick the static encode overload below rather than call this one
        // again.
        return encode(writer, value as FlowWatermark?)
    }

    @JvmStatic
    fun decode_2(reader: ProtoReader): FlowWatermark {
        val model = FlowWatermark()
        val files = arrayListOf<FlowFile>()
        val token = reader.beginMessage()
        // nextTag returns -1 at the end of the message. Unrecognised tags are consumed with
        // readUnknownField rather than failing the decode.
        while (true) {
            val nextTag = reader.nextTag()
            when (nextTag) {
                -1 -> break
                1 -> files.add(FlowFileProtoDecoder.decode_2(reader))
                2 -> model.position = ProtoAdapter.STRING.decode(reader)
                3 -> model.duration = ProtoAdapter.INT32.decode(reader)
                4 -> model.scale_factor = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        // Repeated field 1 is collected in a list and stored only if at least one file arrived. A
        // message with no files leaves files as the new model has it.
        if (!files.isEmpty()) model.files = files.toTypedArray()
        return model
    }

    @JvmStatic
    fun encode(writer: ProtoWriter, value: FlowWatermark?): Unit? {
        // A null value writes nothing and returns null; otherwise the method returns Unit.
        if (value == null) return null
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.duration)
        value.files?.let { files ->
            files.forEach { model ->
                FlowFileProtoDecoder.encode(writer, model)
            }
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.position)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.scale_factor)
        return Unit
    }

}
