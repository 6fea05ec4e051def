/*
 * Converts NotificationsMatrixSubscription to and from the protobuf wire format. decode_2 reads
 * the four scalar fields by tag. Each tag-5 field is handed to
 * NotificationsCategorySubscriptionProtoDecoder.decode_2 and collected into the children array.
 * encode writes the scalar fields by tag, and null fields are skipped.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsCategorySubscription
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsMatrixSubscription

object NotificationsMatrixSubscriptionProtoDecoder : ProtoDecoder<NotificationsMatrixSubscription> {

    /**
     * Unlike the category decoder, this override already returns the typed result.
     */
    override fun decode(reader: ProtoReader): NotificationsMatrixSubscription {
        return decode_2(reader)
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? {
        return encode(writer, value as NotificationsMatrixSubscription?)
    }

    @JvmStatic
    fun decode_2(reader: ProtoReader): NotificationsMatrixSubscription {
        val result: NotificationsMatrixSubscription = NotificationsMatrixSubscription()
        // Tag 5 can repeat, so decoded children are collected here in the order they arrive until
        // the message ends.
        val children = ArrayList<NotificationsCategorySubscription>()
        val token: Long = reader.beginMessage()
        loop@ while (true) {
            val tag: Int = reader.nextTag()
            when (tag) {
                -1 -> {
                    // 1 -> id
                    // 2 -> title
                    // 3 -> description
                    // 4 -> weight
                    // 5 -> children
                    break@loop
                }
                1 -> {
                    result.id = ProtoAdapter.INT64.decode(reader)
                }
                2 -> {
                    result.title = ProtoAdapter.STRING.decode(reader)
                }
                3 -> {
                    result.description = ProtoAdapter.STRING.decode(reader)
                }
                4 -> {
                    result.weight = ProtoAdapter.INT64.decode(reader)
                }
                5 -> {
                    // Each tag-5 field is one nested message. The called decode_2 opens and closes
                    // its own beginMessage bracket, so its reads stop at the end of that child.
                    children.add(NotificationsCategorySubscriptionProtoDecoder.decode_2(reader))
                }
                else -> {
                    // Unlisted tags are consumed and skipped so the following fields still decode.
                    reader.readUnknownField(tag)
                }
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        // If no tag 5 arrived, children keeps whatever value the NotificationsMatrixSubscription
        // constructor set.
        if (children.isNotEmpty()) {
            result.children = children.toTypedArray()
        }
        return result
    }


    @JvmStatic
    fun encode(writer: ProtoWriter, value: NotificationsMatrixSubscription?): Unit? {
        // A null value writes nothing and returns null.
        if (value == null) {
            return null
        }
        value.children?.forEach {
            NotificationsCategorySubscriptionProtoDecoder.encode(writer, it)
        }
        // Wire's encodeWithTag skips null values, so a missing description, id, title or weight
        // adds no bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.weight)
        return Unit
    }
}
