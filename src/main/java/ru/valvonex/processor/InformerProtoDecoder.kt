/*
 * Encodes and decodes Informer as a protobuf message using Wire's ProtoReader and ProtoWriter,
 * with text under tag 1 and color under tag 2. decode simply delegates to decode_2, which builds a
 * new Informer from the tags it meets until the message ends.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.Informer

object InformerProtoDecoder : ProtoDecoder<Informer> {

    override fun encode(writer: ProtoWriter, value: BaseValue): Unit? {
        val informer = value as Informer
        // These tag numbers must match the cases in decode_2; the decoder dispatches on the tag,
        // so the order fields are written in does not matter to it.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, informer.color)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, informer.text)
        return Unit
    }

    override fun decode(reader: ProtoReader): Informer =
        decode_2(reader)

    @JvmStatic
    fun decode_2(reader: ProtoReader): Informer {
        val value1 = Informer()
        val token = reader.beginMessage()
        while (true) {
            // nextTag yields -1 once the message is exhausted, which ends the loop; tags other
            // than 1 and 2 are read past with readUnknownField.
            val nextTag = reader.nextTag()
            when (nextTag) {
                -1 -> break
                1 -> value1.text = ProtoAdapter.STRING.decode(reader)
                2 -> value1.color = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        // The unknown fields returned here are discarded, so they are not kept on the decoded
        // Informer.
        reader.endMessageAndGetUnknownFields(token)
        return value1
    }
}
