/*
 * Decodes and encodes SubscriptionInfo as a protobuf message with Wire's ProtoReader and
 * ProtoWriter, mapping tag 1 to id, 2 to name, 3 to brand and 4 to style. The interface methods
 * decode and encode delegate to the typed decodeInfo and encode overloads.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.SubscriptionInfo

object SubscriptionInfoProtoDecoder : ProtoDecoder<SubscriptionInfo> {

    override fun decode(protoReader: ProtoReader): SubscriptionInfo {
        return decodeInfo(protoReader)
    }

    fun decodeInfo(protoReader: ProtoReader): SubscriptionInfo {
        val info = SubscriptionInfo()

        // beginMessage returns a token that must be handed to endMessageAndGetUnknownFields after
        // the loop. nextTag returns -1 at the end of the message, which ends the loop. Fields may
        // arrive in any order, and a repeated tag overwrites the earlier value.
        val token: Long = protoReader.beginMessage()
        var tag = protoReader.nextTag()
        while (tag != -1) {
            // Unknown tags are skipped with readUnknownField, and the unknown fields returned when
            // the message ends are discarded.
            when (tag) {
                1 -> info.id = ProtoAdapter.INT32.decode(protoReader)
                2 -> info.name = ProtoAdapter.STRING.decode(protoReader)
                3 -> info.brand = ProtoAdapter.STRING.decode(protoReader)
                4 -> info.style = ProtoAdapter.STRING.decode(protoReader)
                else -> protoReader.readUnknownField(tag)
            }
            tag = protoReader.nextTag()
        }
        protoReader.endMessageAndGetUnknownFields(token)

        return info
    }

    override fun encode(protoWriter: ProtoWriter, info: BaseValue?): Unit? {
        return encode(protoWriter, info as SubscriptionInfo?)
    }

    /**
     * Writes nothing and returns null for a null info, and Unit otherwise. brand (tag 3) is
     * written first, which the decoder accepts because it dispatches on the tag, not on position.
     */
    fun encode(protoWriter: ProtoWriter, info: SubscriptionInfo?): Unit? {
        if (info != null) {
            val adapterString = ProtoAdapter.STRING
            adapterString.encodeWithTag(protoWriter, 3, info.brand)
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, info.id)
            adapterString.encodeWithTag(protoWriter, 2, info.name)
            adapterString.encodeWithTag(protoWriter, 4, info.style)
            return Unit
        }
        return null
    }
}
