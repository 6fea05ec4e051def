/*
 * Decodes and encodes Pagination in protobuf wire format using Wire's ProtoReader and ProtoWriter.
 * Field 1 is limit as int32 and field 2 is pageToken as a string.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.sheldon.common.Pagination

object PaginationProtoDecoder : ProtoDecoder<Pagination> {
    /** The decoded value typed as Pagination, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): Pagination = decode(reader) as Pagination

    override fun decode(reader: ProtoReader): Pagination {
        // Fields start at the Pagination() defaults and are overwritten only for tags present in
        // the message.
        val defaultInstance = Pagination()
        val token = reader.beginMessage()
        while (true) {
            val nextTag = reader.nextTag()
            if (nextTag == -1) {
                break
            }
            // If a tag repeats, the last value wins. Unknown tags are read and skipped, and the
            // unknown fields returned when the message is closed are dropped.
            when (nextTag) {
                1 -> defaultInstance.limit = ProtoAdapter.INT32.decode(reader)
                2 -> defaultInstance.pageToken = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        return defaultInstance
    }

    /**
     * A null value returns null and writes nothing. Otherwise the typed overload writes both
     * fields with tags 1 and 2.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = (value as Pagination?)?.let { encode(writer, it) }

    fun encode(writer: ProtoWriter, value: Pagination): Unit? = value?.let {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.limit)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pageToken)
    }
}
