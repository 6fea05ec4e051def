/*
 * Encodes and decodes BeginReset as protobuf through Wire, with email under tag 1, phone under tag
 * 2 and device under tag 3. encode writes device first, but decode matches on tag number, so field
 * order on the wire does not matter. Unknown tags are read and discarded, and a null field is
 * simply not written.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.BeginReset

object BeginResetProtoDecoder : ProtoDecoder<BeginReset> {
    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue) {
        val origin = value as BeginReset
        ProtoAdapter.STRING.encodeWithTag(writer, 3, origin.device)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, origin.email)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, origin.phone)
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): BeginReset {
        val result = BeginReset()
        val token = reader.beginMessage()
        var tag: Int
        // Runs until nextTag returns -1 at the message end, so a field that never appears keeps
        // its value from the constructor.
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                3 -> result.device = ProtoAdapter.STRING.decode(reader)
                1 -> result.email = ProtoAdapter.STRING.decode(reader)
                2 -> result.phone = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        return result
    }
}
