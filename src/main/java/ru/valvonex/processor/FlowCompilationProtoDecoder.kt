/*
 * Decodes and encodes FlowCompilation as protobuf with the Wire runtime, with id as field 1
 * (int32) and title as field 2 (string).
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowCompilation

object FlowCompilationProtoDecoder : ProtoDecoder<FlowCompilation> {
    /** The decoded value typed as FlowCompilation, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): FlowCompilation = decode(reader) as FlowCompilation

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): FlowCompilation {
        val value = FlowCompilation()
        val token = reader.beginMessage()
        var tag: Int
        // nextTag returns -1 at the end of the current message. Fields missing from the input keep
        // the defaults of the new FlowCompilation.
        while (reader.nextTag().also { tag = it } != -1) {
            // Tags other than 1 and 2 are read through readUnknownField, so extra fields in the
            // input are used up and ignored.
            when (tag) {
                1 -> value.id = ProtoAdapter.INT32.decode(reader)
                2 -> value.title = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message opened with token; the unknown fields it returns are dropped.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }

    override fun encode(writer: ProtoWriter, value: BaseValue) {
        val compilation = value as FlowCompilation
        // Wire writes nothing for a null value, so a missing id or title is left out of the
        // output.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, compilation.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, compilation.title)
    }
}
