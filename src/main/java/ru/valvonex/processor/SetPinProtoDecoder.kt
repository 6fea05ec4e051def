/*
 * Decodes and encodes SetPin as a protobuf message with Wire: tag 1 is the pin string and tag 2
 * repeats once per uid as an INT64. decode gathers the uids in a list while reading and turns it
 * into an array after the message ends. encode writes the pin, then each uid under its own tag 2.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.SetPin

object SetPinProtoDecoder : ProtoDecoder<SetPin?> {
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader?): SetPin {
        val setPin = SetPin()
        // Stays null until the first tag 2 arrives, so a message with no uids leaves the field as
        // constructed instead of setting an empty array.
        var uids_to_set_pin_requiredTmps: MutableList<Long>? = null
        val token = reader!!.beginMessage()
        var tag: Int
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                1 -> setPin.pin = ProtoAdapter.STRING.decode(reader)
                2 -> {
                    if (uids_to_set_pin_requiredTmps == null) {
                        uids_to_set_pin_requiredTmps = ArrayList()
                    }
                    // Uids keep their wire order; tags 2=4 then 2=9 give the array [4, 9].
                    uids_to_set_pin_requiredTmps.add(ProtoAdapter.INT64.decode(reader))
                }
                else -> reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        if (uids_to_set_pin_requiredTmps != null) {
            setPin.uids_to_set_pin_required =
                uids_to_set_pin_requiredTmps.toTypedArray()
        }

        return setPin
    }

    /**
     * Returns Unit when the uid array was written and null when it was absent.
     */
    @Throws(IOException::class)
    public override fun encode(writer: ProtoWriter?, value: BaseValue?): Unit? {
        val `object` = value as SetPin?
        ProtoAdapter.STRING.encodeWithTag(writer!!, 1, `object`!!.pin)
        if (`object`.uids_to_set_pin_required != null) {
            for (element in `object`.uids_to_set_pin_required!!) {

                val longValue = element!!
                ProtoAdapter.INT64.encodeWithTag(writer, 2, longValue)
            }
            return Unit
        }
        return null
    }
}
