/*
 * Converts WatchMetrics to and from protobuf wire format using Wire's ProtoReader and ProtoWriter.
 * Tag 1 is watchDate as int64, tags 2 watchTime and 3 watchPercent are int32, and tag 4 finished
 * is bool. decode builds a new WatchMetrics from the reader, and both encode overloads end in
 * encodeMetrics.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.WatchMetrics

object WatchMetricsProtoDecoder: ProtoDecoder<WatchMetrics> {
    override fun decode(reader: ProtoReader) = decodeMetrics(reader)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as WatchMetrics?)

    fun encode(writer: ProtoWriter, value: WatchMetrics?) = encodeMetrics(writer, value)

    /**
     * A null value writes nothing and returns null. Fields are written in tag order 4, 1, 3, 2,
     * which decodeMetrics accepts because it matches on tag, not position.
     */
    private fun encodeMetrics(writer: ProtoWriter, value: WatchMetrics?): Unit? = value?.let {
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, it.finished)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, it.watchDate)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, it.watchPercent)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, it.watchTime)
    }

    private fun decodeMetrics(reader: ProtoReader): WatchMetrics {
        val value = WatchMetrics()
        val token = reader.beginMessage()
        var fieldTag = reader.nextTag()
        // nextTag yields -1 once the message ends. Unknown tags are skipped, and fields absent
        // from the input keep the defaults of WatchMetrics().
        while (fieldTag != -1) {
            when (fieldTag) {
                1 -> value.watchDate = ProtoAdapter.INT64.decode(reader)
                2 -> value.watchTime = ProtoAdapter.INT32.decode(reader)
                3 -> value.watchPercent = ProtoAdapter.INT32.decode(reader)
                4 -> value.finished = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(fieldTag)
            }
            fieldTag = reader.nextTag()
        }
        // Closes the message opened by beginMessage; the unknown fields it returns are discarded.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }
}
