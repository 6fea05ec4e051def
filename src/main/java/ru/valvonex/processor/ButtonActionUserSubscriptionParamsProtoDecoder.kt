/*
 * Wire-based protobuf codec for ButtonActionUserSubscriptionParams. It maps tag 1 to
 * subscription_id as INT32 and tag 2 to purchase_options as BOOL. The generic interface methods
 * delegate to the JvmStatic decode_2 and the typed encode, which hold the tag logic.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import java.io.IOException
import java.lang.reflect.InvocationTargetException

import kotlin.Unit

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonActionUserSubscriptionParams

object ButtonActionUserSubscriptionParamsProtoDecoder : ProtoDecoder<ButtonActionUserSubscriptionParams> {
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): Any = decode_2(reader)

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? =
        encode(writer, value as ButtonActionUserSubscriptionParams?)

    @JvmStatic
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun decode_2(reader: ProtoReader): ButtonActionUserSubscriptionParams {
        val value = ButtonActionUserSubscriptionParams()
        val token = reader.beginMessage()
        while (true) {
            // -1 signals the end of the message; unknown tags are read and skipped so decoding can
            // continue.
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> value.subscription_id = ProtoAdapter.INT32.decode(reader)
                2 -> value.purchase_options = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Ends the message opened with token; the unknown fields it returns are dropped.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }

    /**
     * Null writes nothing and returns null. purchase_options goes out before subscription_id,
     * which decode_2 tolerates because it switches on the tag.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun encode(writer: ProtoWriter, value: ButtonActionUserSubscriptionParams?): Unit? =
        value?.let {
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.purchase_options)
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.subscription_id)
        }
}
