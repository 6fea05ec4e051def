/*
 * Converts UrlConfig to and from protobuf wire format with Wire's ProtoReader and ProtoWriter. It
 * uses field numbers 1 url_id, 2 url, 3 ip_version, 4 size and 5 for_calculate, and decode and
 * encode must agree on these numbers.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.speedtest.UrlConfig

object UrlConfigProtoDecoder : ProtoDecoder<UrlConfig?> {
    override fun decode(reader: ProtoReader): UrlConfig {
        val result = UrlConfig()
        val token = reader.beginMessage()

        var tagInt: Int
        // nextTag returns -1 once the message ends. Tags outside 1..5 are skipped with
        // readUnknownField, and the unknown fields collected by endMessageAndGetUnknownFields are
        // discarded.
        while ((reader.nextTag().also { tagInt = it }) != -1) {
            when (tagInt) {
                5 -> result.for_calculate = (ProtoAdapter.BOOL.decode(reader))
                3 -> result.ip_version = (ProtoAdapter.STRING.decode(reader))
                4 -> result.size = (ProtoAdapter.INT32.decode(reader))
                2 -> result.url = (ProtoAdapter.STRING.decode(reader))
                1 -> result.url_id = (ProtoAdapter.INT32.decode(reader))
                else -> reader.readUnknownField(tagInt)
            }
        }

        reader.endMessageAndGetUnknownFields(token)
        return result
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as UrlConfig?)

    /**
     * Writes nothing and returns null for a null value, and otherwise returns Unit. Fields are
     * emitted in descending tag order, which decode handles because it matches each field by tag,
     * not by position.
     */
    fun encode(writer: ProtoWriter, value: UrlConfig?): Unit? {
        if (value != null) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.for_calculate)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ip_version)
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.size)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.url_id)
            return Unit
        }
        return null
    }
}
