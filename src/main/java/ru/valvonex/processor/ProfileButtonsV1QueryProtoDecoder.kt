/*
 * Converts ProfileButtonsV1Query to and from protobuf with Wire's ProtoReader and ProtoWriter.
 * decode gathers every occurrence of field 1 through the subscription decoder's
 * decodeSubscription. Other tags are skipped. encode walks the subscriptions array and emits field
 * 1 with each subscription id as int32.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1Query
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1QuerySubscription

object ProfileButtonsV1QueryProtoDecoder : ProtoDecoder<ProfileButtonsV1Query?> {
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): ProfileButtonsV1Query {
        val obj = ProfileButtonsV1Query()
        // Field 1 may repeat any number of times, so entries are gathered in a list and only
        // turned into an array after the message ends.
        val subscriptions = ArrayList<ProfileButtonsV1QuerySubscription?>()

        val token = reader.beginMessage()
        var tag = reader.nextTag()
        // nextTag returns -1 once the current message's bytes are used up, which ends the loop.
        while (tag != -1) {
            when (tag) {
                1 -> subscriptions.add(
                    ProfileButtonsV1QuerySubscriptionProtoDecoder.decodeSubscription(
                        reader
                    )
                )

                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // The token from beginMessage has to be handed back here to close the same message. The
        // unknown fields it returns are ignored.
        reader.endMessageAndGetUnknownFields(token)

        // With no field-1 entries, subscriptions keeps whatever the constructor set instead of
        // getting an empty array.
        if (!subscriptions.isEmpty()) {
            obj.subscriptions = (subscriptions.toTypedArray()) as Array<ProfileButtonsV1QuerySubscription>?
        }

        return obj
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, baseValue: BaseValue): Unit? {
        val obj = baseValue as ProfileButtonsV1Query
        // A null array returns null with nothing written. Otherwise the method returns Unit after
        // the loop.
        val subscriptions = obj.subscriptions ?: return null
        for (subscription in subscriptions) {
            // Null slots in the array are skipped, so they produce no bytes.
            if (subscription != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, subscription.id)
            }
        }
        return Unit
    }
}
