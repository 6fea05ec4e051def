/*
 * Decodes and encodes FlowLocalizationType with Wire's ProtoReader and ProtoWriter, mapping tags 1
 * to 5 onto id, title, short_title, description and lang. The overridden decode and encode forward
 * to private routines, and the BaseValue overload of encode casts before it delegates. decode_2
 * narrows the result for decoders that nest this type, and the nested lang field goes through
 * FlowLangProtoDecoder in both directions.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalizationType

object FlowLocalizationTypeProtoDecoder : ProtoDecoder<FlowLocalizationType> {
    /** The decoded value typed as FlowLocalizationType, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): FlowLocalizationType = decode(reader) as FlowLocalizationType

    override fun decode(reader: ProtoReader) = decodeFlowLocalizationType(reader)

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as FlowLocalizationType?)

    fun encode(writer: ProtoWriter, value: FlowLocalizationType?) = encodeFlowLocalizationType(writer, value)

    private fun decodeFlowLocalizationType(reader: ProtoReader): FlowLocalizationType {
        val instance = FlowLocalizationType()
        val token = reader.beginMessage()
        var tag: Int
        // nextTag returns -1 at the end of the message; tags may arrive in any order, and a
        // repeated tag overwrites the earlier value.
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                1 -> instance.id = ProtoAdapter.INT32.decode(reader)
                2 -> instance.title = ProtoAdapter.STRING.decode(reader)
                3 -> instance.short_title = ProtoAdapter.STRING.decode(reader)
                4 -> instance.description = ProtoAdapter.STRING.decode(reader)
                5 -> instance.lang = FlowLangProtoDecoder.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message opened by beginMessage; the unknown fields it returns are dropped, so
        // skipped tags are not kept on the instance.
        reader.endMessageAndGetUnknownFields(token)
        return instance
    }

    private fun encodeFlowLocalizationType(writer: ProtoWriter, value: FlowLocalizationType?) {
        // A null value writes nothing.
        value ?: return
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
        value.lang?.let { FlowLangProtoDecoder.encode(writer, it) }
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.short_title)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
    }
}
