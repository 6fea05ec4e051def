/*
 * Decodes and encodes an ActionParamsPivi message with Wire's low-level reader and writer. Field 1
 * holds purchase_options and field 2 holds subscription_id, both as int32. Decoding walks the tags
 * until nextTag returns -1, skips any other tag, and drops the unknown fields returned when the
 * message ends.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.ActionParamsPivi

object ActionParamsPiviProtoDecoder : ProtoDecoder<ActionParamsPivi> {
    override fun decode(reader: ProtoReader): ActionParamsPivi {
        val piviOptions = ActionParamsPivi()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                // A repeated tag overwrites the earlier value, so the last occurrence wins.
                1 -> piviOptions.purchase_options = ProtoAdapter.INT32.decode(reader)
                2 -> piviOptions.subscription_id = ProtoAdapter.INT32.decode(reader)
                else -> {
                    reader.readUnknownField(tag)
                }
            }
            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)

        return piviOptions
    }

    override fun encode(writer: ProtoWriter, value: BaseValue) {
        value as ActionParamsPivi
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.purchase_options)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.subscription_id)
    }

}
