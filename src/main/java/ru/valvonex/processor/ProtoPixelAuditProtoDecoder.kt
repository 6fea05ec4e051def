/*
 * Encodes and decodes ProtoPixelAudit as protobuf with Wire, using tag 1 for link, 2 for title, 3
 * for method and 4 for each ProtoPixelAuditParams entry. Decoding sends each tag-4 entry to
 * ProtoPixelAuditParamsProtoDecoder.decodeMessage and gathers the results in a list, which then
 * becomes the params array.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.util.ArrayList
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.ProtoPixelAudit
import ru.valvonex.models.kotlinmodels.flow.response.ProtoPixelAuditParams

object ProtoPixelAuditProtoDecoder : ProtoDecoder<ProtoPixelAudit> {
    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): Any {
        return decodeMessage(reader)
    }

    override fun encode(writer: ProtoWriter, o: BaseValue?) {
        // Routes the interface call to the typed encode below, which accepts null.
        encode(writer, o as ProtoPixelAudit?)
    }

    @Throws(IOException::class)
    fun decodeMessage(reader: ProtoReader): ProtoPixelAudit {
        val value = ProtoPixelAudit()
        // Collects the repeated tag-4 entries in arrival order, because their count is not known
        // until the message ends.
        val params = ArrayList<ProtoPixelAuditParams>()
        val token = reader.beginMessage()
        var tag: Int
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                1 -> value.link = ProtoAdapter.STRING.decode(reader)
                2 -> value.title = ProtoAdapter.STRING.decode(reader)
                3 -> value.method = ProtoAdapter.STRING.decode(reader)
                4 -> params.add(ProtoPixelAuditParamsProtoDecoder.decodeMessage(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        // A message with no tag-4 entries leaves params at whatever ProtoPixelAudit() starts with,
        // not an empty array.
        if (params.isNotEmpty()) value.params = params.toTypedArray<ProtoPixelAuditParams>()
        return value
    }

    fun encode(writer: ProtoWriter, value: ProtoPixelAudit?): Unit? {
        // Returns null for a null value, and Unit after writing otherwise.
        if (value == null) return null
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.link)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.method)
        if (value.params != null) for (i in value.params!!) {
            if (i == null) continue
            ProtoPixelAuditParamsProtoDecoder.encode(writer, i)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        return Unit
    }
}
