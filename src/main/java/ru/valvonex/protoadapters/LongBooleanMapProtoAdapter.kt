/*
 * Encodes a Map<Long, Boolean> with Wire as repeated protobuf entry records, where each entry is a
 * length-delimited message with an int64 key in field 1 and a bool value in field 2. encodeWithTag
 * and encodedSizeWithTag must count exactly the same bytes for each entry. decode reads one entry
 * record and returns a one-pair map, so a caller reading repeated records gets one map per record.
 * encode and encodedSize write keys and values back to back, with no tags or lengths.
 */
package ru.valvonex.protoadapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

object LongBooleanMapProtoAdapter : ProtoAdapter<Map<Long, Boolean>>(
    FieldEncoding.LENGTH_DELIMITED,
    Map::class.java
) {
    /**
     * Keys and values are written untagged, in the map's iteration order.
     */
    override fun encode(
        writer: ProtoWriter,
        value: Map<Long, Boolean>
    ) {
        for (entry in value.entries) {
            INT64.encode(writer, entry.key!!)
            BOOL.encode(writer, entry.value!!)
        }
    }

    override fun encodeWithTag(
        writer: ProtoWriter,
        tag: Int,
        value: Map<Long, Boolean>?
    ) {
        // A null map writes nothing, and an empty map writes nothing as well because the loop
        // never runs.
        if (value == null) return
        for (entry in value.entries) {
            // For each entry the order is: tag, then the byte length of the nested fields, then
            // the key and the value. The length must be known before the fields are written
            // because it comes first on the wire.
            writer.writeTag(
                tag,
                FieldEncoding.LENGTH_DELIMITED
            )
            writer.writeVarint32(
                INT64.encodedSizeWithTag(
                    1,
                    entry.key!!
                ) +
                        BOOL.encodedSizeWithTag(
                            2,
                            entry.value!!
                        )
            )
            INT64.encodeWithTag(
                writer,
                1,
                entry.key!!
            )
            BOOL.encodeWithTag(
                writer,
                2,
                entry.value!!
            )
        }
    }

    override fun encodedSize(value: Map<Long, Boolean>): Int {
        var size = 0
        for (entry in value.entries) {
            size += INT64.encodedSize(entry.key!!)
            size += BOOL.encodedSize(entry.value!!)
        }
        return size
    }

    override fun encodedSizeWithTag(tag: Int, value: Map<Long, Boolean>?): Int {
        var size = 0
        if (value != null && !value.isEmpty()) {
            // The tag key is the same for every entry, so its size is computed once: the field
            // number is shifted left by 3 and the encoding's ordinal fills the low bits.
            val entrySize = encodedSizeVarint32(
                FieldEncoding.LENGTH_DELIMITED.ordinal or (tag shl 3)
            )
            for (entry in value.entries) {
                val entryEncodedSize = INT64.encodedSizeWithTag(1, entry.key!!) +
                        BOOL.encodedSizeWithTag(2, entry.value!!)
                // Example: key 5 with value true takes 2 bytes for field 1 and 2 bytes for field
                // 2, so the content is 4 bytes; a tag of 3 adds 1 tag byte and 1 length byte, for
                // 6 bytes in total.
                size += entrySize +
                        encodedSizeVarint32(entryEncodedSize) +
                        entryEncodedSize
            }
        }
        return size
    }

    /**
     * Fields missing from the record keep their defaults, so an empty record gives {0=false}.
     * Unknown tags are skipped.
     */
    override fun decode(reader: ProtoReader): Map<Long, Boolean> {
        val builder = mutableMapOf<Long, Boolean>()
        var key = 0L
        var value = false
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> key = INT64.decode(reader)
                2 -> value = BOOL.decode(reader)
                else -> reader.skip()
            }
        }
        // Closes the nested message; the unknown fields it returns are dropped.
        reader.endMessageAndGetUnknownFields(token)
        // One entry record gives one pair. A repeated field keeps the last value read.
        builder[key] = value
        return builder
    }

    /**
     * Nothing is redacted, and the same map is returned.
     */
    override fun redact(value: Map<Long, Boolean>): Map<Long, Boolean> {
        return value
    }

    // Number of bytes the value takes when written as a varint32.
    @JvmStatic
    fun encodedSizeVarint32(value: Int): Int {
        // Each varint byte carries 7 bits, so the code checks for bits above 7, 14, 21 and 28. For
        // example, 300 has bits above 7 but none above 14, which gives 2 bytes. A negative value
        // has its top bit set, which gives 5 bytes.
        return if (value and (-1 shl 7) == 0) 1 else if (value and (-1 shl 14) == 0) 2 else if (value and (-1 shl 21) == 0) 3 else if (value and (-1 shl 28) == 0) 4 else 5
    }
}
