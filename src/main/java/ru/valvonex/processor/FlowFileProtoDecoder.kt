package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.flow.response.FlowFile

/**
 * Wire tags follow the model's field order: content_format 1, drm 2, drm_asset_id 3, height 4,
 * id 5, licence_cert_host 6, licence_server_url 7, size_in_bytes 8, url 9 and width 10 (the peer
 * schema is not in the tree, so these numbers stand for it).
 */
object FlowFileProtoDecoder : ProtoDecoder<FlowFile> {
    /** The decoded value typed as FlowFile, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): FlowFile = decode(reader)

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as FlowFile?)

    /** A null file writes nothing, and null fields are skipped by encodeWithTag. */
    fun encode(writer: ProtoWriter, file: FlowFile?) = file?.run {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, content_format)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, drm)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, drm_asset_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, height)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, licence_cert_host)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, licence_server_url)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, size_in_bytes)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, url)
        ProtoAdapter.INT32.encodeWithTag(writer, 10, width)
    }

    override fun decode(reader: ProtoReader): FlowFile {
        val file = FlowFile()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        // Unknown tags are skipped; missing ones keep the FlowFile() defaults.
        while (tag != -1) {
            when (tag) {
                1 -> file.content_format = ProtoAdapter.STRING.decode(reader)
                2 -> file.drm = ProtoAdapter.STRING.decode(reader)
                3 -> file.drm_asset_id = ProtoAdapter.STRING.decode(reader)
                4 -> file.height = ProtoAdapter.INT32.decode(reader)
                5 -> file.id = ProtoAdapter.INT32.decode(reader)
                6 -> file.licence_cert_host = ProtoAdapter.STRING.decode(reader)
                7 -> file.licence_server_url = ProtoAdapter.STRING.decode(reader)
                8 -> file.size_in_bytes = ProtoAdapter.INT32.decode(reader)
                9 -> file.url = ProtoAdapter.STRING.decode(reader)
                10 -> file.width = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)
        return file
    }
}
