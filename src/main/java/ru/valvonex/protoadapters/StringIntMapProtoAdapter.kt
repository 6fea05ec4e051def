/*
 * Encodes and decodes a string-to-int map for Wire as a protobuf map field. Each map entry is
 * written as a length-delimited record under the field tag, with the key in field 1 and the value
 * in field 2. encodeWithTag and encodedSizeWithTag must stay in step, because the length prefix
 * written before each record is computed from the same per-field sizes. decode reads one record at
 * a time and returns a map holding at most that one entry.
 */
package ru.valvonex.protoadapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

object StringIntMapProtoAdapter: ProtoAdapter<Map<String?, Int?>>(FieldEncoding.LENGTH_DELIMITED,
    MutableMap::class.java as Class<MutableMap<String, Int>>) {

    override fun encode(writer: ProtoWriter, value: Map<String?, Int?>) {
        for ((key, value1) in value) {
            (STRING as ProtoAdapter<String?>).encode(writer, key)
            (INT32 as ProtoAdapter<Int?>).encode(writer, value1)
        }
    }

    /**
     * Reads one entry record: field 1 is the key and field 2 the value; other fields are skipped.
     * A repeated field keeps the last value, and a record with no fields gives an empty map.
     */
    override fun decode(reader: ProtoReader): MutableMap<String?, Int?> {
        val map = mutableMapOf<String?, Int?>()
        var key: String? = null
        var value: Int? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> key = STRING.decode(reader)
                2 -> value = INT32.decode(reader)
                else -> reader.skip()
            }
        }
        // Closes the length-delimited record so the reader continues after it; any unknown fields
        // returned here are dropped.
        reader.endMessageAndGetUnknownFields(token)
        // An entry with only field 2 present is stored under a null key.
        if (key != null || value != null) map[key] = value
        return map
    }

    override fun encodedSize(value: Map<String?, Int?>): Int {
        var result = 0
        value.entries.forEach {entry ->
            result += (STRING as ProtoAdapter<String?>).encodedSize(entry.key)
            result += (INT32 as ProtoAdapter<Int?>).encodedSize(entry.value)
        }

        return result
    }

    override fun encodedSizeWithTag(tag: Int, value: Map<String?, Int?>?): Int {
        // A null or empty map adds no bytes, which matches encodeWithTag writing nothing in those
        // cases.
        if (value.isNullOrEmpty()) return 0
        var result = 0
        // Builds the field key as (tag shl 3) or wire type 2. For example, tag 5 gives 42, which
        // fits in one varint byte.
        val entryTagSize: Int = encodedSizeVarint32(tag shl 3 or FieldEncoding.LENGTH_DELIMITED.ordinal)
        for (entry in value.entries) {
            var entrySize: Int = (STRING as ProtoAdapter<String?>).encodedSizeWithTag(1, entry.key)
            entrySize += (INT32 as ProtoAdapter<Int?>).encodedSizeWithTag(2, entry.value)
            // Each entry costs its key bytes, a varint length prefix, and the record body. For
            // example, a 3-byte body under tag 5 takes 1 + 1 + 3 = 5 bytes.
            result += entryTagSize + encodedSizeVarint32(entrySize) + entrySize
        }
        return result
    }

    override fun encodeWithTag(writer: ProtoWriter, tag: Int, value: Map<String?, Int?>?) {
        value?.let {
            for ((key, value1) in value) {
                writer.writeTag(tag, FieldEncoding.LENGTH_DELIMITED)
                // The length prefix has to equal the bytes written by the next two calls, or
                // readers will misalign on the following record.
                writer.writeVarint32(STRING.encodedSizeWithTag(1, key) + INT32.encodedSizeWithTag(2, value1))
                STRING.encodeWithTag(writer, 1, key)
                INT32.encodeWithTag(writer, 2, value1)
            }
        }
    }

    /**
     * Returns the map unchanged.
     */
    override fun redact(value: Map<String?, Int?>): Map<String?, Int?> {
        return value
    }
    /**
     * Counts how many 7-bit groups the value needs. For example, 300 has bits above bit 6 but none
     * above bit 13, so it needs 2 bytes. A negative value has its top bit set and always takes 5
     * bytes.
     */
    private fun encodedSizeVarint32(value: Int): Int {
        if ((value and (-0x1 shl 7)) == 0) {
            return 1
        }
        if ((value and (-0x1 shl 14)) == 0) {
            return 2
        }
        if ((value and (-0x1 shl 21)) == 0) {
            return 3
        }
        return if ((value and (-0x1 shl 28)) == 0) {
            4
        } else 5
    }
}
