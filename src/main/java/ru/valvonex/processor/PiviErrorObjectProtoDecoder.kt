/*
 * Encodes and decodes PiviErrorObject as a protobuf message with the Wire runtime, using tag 1 for
 * code, 2 for message and 3 for user_message. decode builds a fresh object and fills only the tags
 * it finds, so absent fields keep whatever PiviErrorObject() set. encode writes all three tags in
 * ascending order.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.PiviErrorObject

object PiviErrorObjectProtoDecoder : ProtoDecoder<PiviErrorObject> {
    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): PiviErrorObject {
        val o = PiviErrorObject()
        val token: Long = reader.beginMessage()
        var nextTag: Int = reader.nextTag()
        // nextTag() returns -1 at the end of the message
        while (nextTag != -1) {
            when (nextTag) {
                1 -> o.code = ProtoAdapter.INT32.decode(reader) as Int
                2 -> o.message = ProtoAdapter.STRING.decode(reader)
                3 -> o.user_message = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
            nextTag = reader.nextTag()
        }
        // Closes the message opened by beginMessage with the same token; the unknown fields it
        // returns are discarded.
        reader.endMessageAndGetUnknownFields(token)
        return o
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue) {
        val piviErrorObject = value as PiviErrorObject
        // These tag numbers must match the ones decode switches on, or a round trip puts values
        // into the wrong fields.
        var tag = 1
        ProtoAdapter.INT32.encodeWithTag(writer, tag, piviErrorObject.code)
        tag = 2
        ProtoAdapter.STRING.encodeWithTag(writer, tag, piviErrorObject.message)
        tag = 3
        ProtoAdapter.STRING.encodeWithTag(writer, tag, piviErrorObject.user_message)
    }
}
