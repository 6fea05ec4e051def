/*
 * Protobuf codec built on Wire for ButtonActionUserSubscriptionForceRenewParams, with its single
 * field subscription_id carried as INT32 under tag 1. decode forwards to decode_2. encode is
 * written directly in the interface method and has no typed JvmStatic counterpart.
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
import ru.valvonex.models.kotlinmodels.homer.ButtonActionUserSubscriptionForceRenewParams

object ButtonActionUserSubscriptionForceRenewParamsProtoDecoder : ProtoDecoder<ButtonActionUserSubscriptionForceRenewParams> {
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): Any = decode_2(reader)

    @JvmStatic
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * A message without tag 1 leaves subscription_id at the constructor default; if tag 1 repeats,
     * the last occurrence is kept.
     */
    fun decode_2(reader: ProtoReader): ButtonActionUserSubscriptionForceRenewParams {
        val value = ButtonActionUserSubscriptionForceRenewParams()
        val token = reader.beginMessage()
        while (true) {
            // -1 ends the loop; any tag other than 1 is skipped so that later tags can still be
            // read.
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> value.subscription_id = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message scope begun with token and discards the collected unknown fields.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }

    /**
     * Casts value to the concrete type, writes subscription_id under tag 1, and always returns
     * Unit.
     */
    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? {
        val params = value as ButtonActionUserSubscriptionForceRenewParams
        ProtoAdapter.INT32.encodeWithTag(writer, 1, params.subscription_id)
        return Unit
    }
}
