/*
 * Decodes and encodes RabbiSessionAnswer in protobuf wire format using Square Wire's ProtoReader
 * and ProtoWriter. The field numbers are 1 for session, 2 for master_session, 3 for uid and 4 for
 * master_uid, and decode and encode must keep that same mapping.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.RabbiSessionAnswer

object RabbiSessionAnswerProtoDecoder : ProtoDecoder<RabbiSessionAnswer> {
    override fun decode(reader: ProtoReader): RabbiSessionAnswer = RabbiSessionAnswer().apply {
        val unknownFieldsEndMessageToken = reader.beginMessage()
        var nextTag: Int
        // nextTag returns -1 at the end of the current message. Tags other than 1 to 4 are read
        // and skipped, so extra fields do not stop decoding.
        while (reader.nextTag().also { nextTag = it } != -1) {
            when (nextTag) {
                1 -> session = ProtoAdapter.STRING.decode(reader)
                2 -> master_session = ProtoAdapter.STRING.decode(reader)
                3 -> uid = ProtoAdapter.INT64.decode(reader)
                4 -> master_uid = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        // Closes the message opened by beginMessage above. The unknown fields it returns are not
        // stored on the object.
        reader.endMessageAndGetUnknownFields(unknownFieldsEndMessageToken)
    }

    /**
     * Casts the generic value and forwards it to the typed overload, whose Unit result satisfies
     * the nullable return type.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as RabbiSessionAnswer)

    /**
     * Writes fields in tag order 2, 4, 1, 3. Protobuf readers accept fields in any order, so
     * decode does not rely on this sequence.
     */
    fun encode(writer: ProtoWriter, value: RabbiSessionAnswer) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.master_session)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.master_uid)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.uid)
    }
}
