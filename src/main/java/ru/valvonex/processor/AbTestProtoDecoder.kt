/*
 * Reads and writes AbTest as a protobuf message with Wire. Tags 1 to 4 map to test_code,
 * group_code, group_id and value.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sabacc.AbTest

public object AbTestProtoDecoder : ProtoDecoder<`AbTest`> {
    /** The decoded value typed as AbTest, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): AbTest = decode(reader) as AbTest

    public override fun decode(reader: ProtoReader): `AbTest` = decodeAbTest(reader)

    /**
     * The cast to a nullable AbTest selects the private overload, so a null value writes nothing
     * and returns null instead of Unit.
     */
    public override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as `AbTest`?)

    private fun decodeAbTest(reader: ProtoReader): `AbTest` {
        val obj = `AbTest`()
        val token = reader.beginMessage()
        var nextTag = reader.nextTag()
        // nextTag returns -1 at the end of the current message. Tags outside 1 to 4 are skipped by
        // readUnknownField, so messages carrying extra fields still decode.
        loop@while (nextTag != -1) {
            when (nextTag) {
                1->obj.`test_code` = ProtoAdapter.STRING.decode(reader)
                
                2->obj.`group_code` = ProtoAdapter.STRING.decode(reader)
                
                3->obj.`group_id` = ProtoAdapter.INT32.decode(reader).toInt()
                
                4->obj.`value` = ProtoAdapter.STRING.decode(reader)
                
                else->reader.readUnknownField(nextTag)
            }
            nextTag = reader.nextTag()
        }
        // This call must pair with beginMessage to close the message, and the unknown fields it
        // returns are dropped.
        reader.endMessageAndGetUnknownFields(token)
        return obj
    }

    private fun encode(writer: ProtoWriter, value: `AbTest`?): Unit? {
        if (value == null) {
            return null
        }
        // Fields are written in tag order 2, 3, 1, 4. Protobuf parsers accept fields in any order,
        // so decodeAbTest restores them by tag.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.`group_code`)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.`group_id`)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.`test_code`)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.`value`)
        return Unit
    }
}
