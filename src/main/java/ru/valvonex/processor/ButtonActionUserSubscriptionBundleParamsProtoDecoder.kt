/*
 * Encodes and decodes ButtonActionUserSubscriptionBundleParams as a protobuf message with Wire,
 * pairing tag 1 with subscription_id, tag 2 with object_type and tag 3 with object_id. The generic
 * decode and encode entry points forward to decode_2 and the typed encode; encode first casts the
 * BaseValue to this type.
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
import ru.valvonex.models.kotlinmodels.homer.ButtonActionUserSubscriptionBundleParams

object ButtonActionUserSubscriptionBundleParamsProtoDecoder : ProtoDecoder<ButtonActionUserSubscriptionBundleParams> {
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
        encode(writer, value as ButtonActionUserSubscriptionBundleParams?)

    @JvmStatic
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Fields missing from the input keep whatever the new instance was constructed with. A
     * repeated tag overwrites the earlier value, so the last occurrence wins.
     */
    fun decode_2(reader: ProtoReader): ButtonActionUserSubscriptionBundleParams {
        val value = ButtonActionUserSubscriptionBundleParams()
        val token = reader.beginMessage()
        while (true) {
            // -1 marks the end of this message; any other unmatched tag is skipped through
            // readUnknownField.
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> value.subscription_id = ProtoAdapter.INT32.decode(reader)
                2 -> value.object_type = ProtoAdapter.STRING.decode(reader)
                3 -> value.object_id = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Finishes the nested message begun with token; the unknown fields it returns are not
        // kept.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }

    /**
     * Null input yields null with nothing written. Fields are emitted from tag 3 down to tag 1,
     * which decode_2 accepts because it dispatches on tag, not position.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun encode(writer: ProtoWriter, value: ButtonActionUserSubscriptionBundleParams?): Unit? =
        value?.let {
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.object_id)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.object_type)
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.subscription_id)
        }
}
