/*
 * Converts FlowViewItem to and from protobuf with Wire. The field numbers are mark_id 1,
 * content_id 2, compilation_id 3, watchid 4 and watch_time 5. decode and encode use the same
 * numbers, so a change to one must be matched in the other. Unknown tags are skipped through
 * readUnknownField.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.flow.request.FlowViewItem

object FlowViewItemProtoDecoder : ProtoDecoder<FlowViewItem> {
    override fun decode(reader: ProtoReader): FlowViewItem {
        val item = FlowViewItem()
        val token: Long = reader.beginMessage()
        var tag: Int
        // The loop ends when nextTag returns -1. Tags may arrive in any order, and a repeated tag
        // overwrites the earlier value.
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                3 -> item.compilation_id = ProtoAdapter.INT32.decode(reader)
                2 -> item.content_id = ProtoAdapter.INT32.decode(reader)
                1 -> item.mark_id = ProtoAdapter.INT32.decode(reader)
                5 -> item.watch_time = ProtoAdapter.INT32.decode(reader)
                4 -> item.watchid = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message opened by beginMessage, using its token, before returning the filled
        // item.
        reader.endMessageAndGetUnknownFields(token)
        return item
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as FlowViewItem?)

    fun encode(writer: ProtoWriter, `object`: FlowViewItem?): Unit? {
        if (`object` != null) {
            // Writes the fields in the order 3, 2, 1, 5, 4. Protobuf readers accept fields in any
            // order, so this order need not follow the numbers.
            ProtoAdapter.INT32.encodeWithTag(writer, 3, `object`.compilation_id)
            ProtoAdapter.INT32.encodeWithTag(writer, 2, `object`.content_id)
            ProtoAdapter.INT32.encodeWithTag(writer, 1, `object`.mark_id)
            ProtoAdapter.INT32.encodeWithTag(writer, 5, `object`.watch_time)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, `object`.watchid)
            // Unit signals that a write happened; a null input writes nothing and returns null.
            return Unit
        }
        return null
    }
}
