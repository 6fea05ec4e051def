/*
 * Converts NotificationsCategorySubscription to and from the protobuf wire format using Wire's
 * ProtoReader and ProtoWriter. Both interface methods forward to the static decode_2 and encode.
 * decode_2 reads tag by tag until the end marker and fills one fresh object. The two enum fields
 * are matched differently: type by its stringValue, state by its numValue, and an unmatched value
 * becomes the first enum entry. encode writes the same five tags, and
 * NotificationsMatrixSubscriptionProtoDecoder calls decode_2 and encode directly for nested
 * children.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsCategorySubscription
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsChannelSubscriptionState
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsChannelType

object NotificationsCategorySubscriptionProtoDecoder : ProtoDecoder<NotificationsCategorySubscription> {

    /**
     * The interface signature returns Any, so the typed result comes from decode_2, which other
     * decoders can also call directly.
     */
    override fun decode(reader: ProtoReader): Any {
        return decode_2(reader)
    }

    /**
     * A null value passes the cast and makes encode return null; a value of any other type fails
     * the cast with ClassCastException.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? {
        return encode(writer, value as NotificationsCategorySubscription?)
    }

    @JvmStatic
    fun decode_2(reader: ProtoReader): NotificationsCategorySubscription {
        val result: NotificationsCategorySubscription = NotificationsCategorySubscription()
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields after the
        // loop; these two calls bracket every read of this message.
        val token: Long = reader.beginMessage()
        loop@ while (true) {
            // nextTag returns -1 once the message's bytes are used up, which ends the loop.
            val tag: Int = reader.nextTag()
            when (tag) {
                -1 -> {
                    break@loop
                }
                1 -> {
                    result.id = ProtoAdapter.INT64.decode(reader)
                }
                2 -> {
                    // Unknown string values fall back to the first channel type
                    val readString: String = reader.readString()
                    // Linear scan of the entries; the first entry whose stringValue equals the
                    // text wins.
                    var value: NotificationsChannelType? = null
                    for (entry: NotificationsChannelType in NotificationsChannelType.entries) {
                        if (entry.stringValue == readString) {
                            value = entry
                            break
                        }
                    }
                    if (value == null) {
                        value = NotificationsChannelType.entries.first()
                    }
                    result.type = value
                }
                3 -> {
                    var value: NotificationsChannelSubscriptionState? = null
                    // State travels as a raw varint matched against numValue, so an unmatched
                    // number such as one added later decodes as the first entry and cannot be told
                    // apart from it.
                    val readVarint32: Int = reader.readVarint32()
                    for (entry: NotificationsChannelSubscriptionState in NotificationsChannelSubscriptionState.entries) {
                        if (entry.numValue == readVarint32) {
                            value = entry
                            break
                        }
                    }
                    if (value == null) {
                        value = NotificationsChannelSubscriptionState.entries.first()
                    }
                    result.state = value
                }
                4 -> {
                    result.title = ProtoAdapter.STRING.decode(reader)
                }
                5 -> {
                    result.weight = ProtoAdapter.INT64.decode(reader)
                }
                else -> {
                    // Tags outside 1 to 5 are still consumed, so the reader stays aligned on the
                    // next field.
                    reader.readUnknownField(tag)
                }
            }
        }
        // The unknown fields returned here are dropped, so re-encoding the result does not carry
        // them.
        reader.endMessageAndGetUnknownFields(token)
        return result
    }


    @JvmStatic
    fun encode(writer: ProtoWriter, value: NotificationsCategorySubscription?): Unit? {
        // A null value writes no bytes and returns null rather than Unit.
        if (value == null) {
            return null
        }
        // Wire's encodeWithTag writes nothing for a null value, so null fields are left out. Tags
        // go out in the order 1, 3, 4, 2, 5, which decode_2 accepts because it handles tags in any
        // order.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.state?.numValue)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
        // Type is written as its stringValue and state as its numValue, matching how decode_2
        // looks each of them up.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type?.stringValue)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.weight)
        return Unit
    }
}
