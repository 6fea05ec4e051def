/*
 * Protobuf decoding and encoding for ProfileButtonsV1QuerySubscription, whose only field is int32
 * tag 1 holding id. decodeSubscription holds the loop and is public so the query decoder can call
 * it for each nested entry. decode simply delegates to it.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1QuerySubscription

object ProfileButtonsV1QuerySubscriptionProtoDecoder :
    ProtoDecoder<ProfileButtonsV1QuerySubscription?> {
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): ProfileButtonsV1QuerySubscription {
        return decodeSubscription(reader)
    }

    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Reads tags until -1. If tag 1 is missing, id keeps its constructor value. If it repeats, the
     * last value wins, because each occurrence overwrites id.
     */
    fun decodeSubscription(reader: ProtoReader): ProfileButtonsV1QuerySubscription {
        val obj = ProfileButtonsV1QuerySubscription()

        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> obj.id = ProtoAdapter.INT32.decode(reader)

                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // Closes the message opened with this token. The returned unknown fields are discarded.
        reader.endMessageAndGetUnknownFields(token)

        return obj
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, baseValue: BaseValue) {
        val obj = baseValue as ProfileButtonsV1QuerySubscription
        // Writes tag 1 with the id every time, with no check for a zero or default value.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, obj.id)
    }
}
