/*
 * Reads and writes FlowSubscriptionName in protobuf wire format, with id as INT32 under tag 1 and
 * name, brand and style as STRING under tags 2, 3 and 4. decode_2 loops over tags until nextTag
 * returns -1 and skips unknown ones. encode writes each field with encodeWithTag under the same
 * tags. The interface overrides only forward to the static variants.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import java.io.IOException
import java.lang.reflect.InvocationTargetException

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowSubscriptionName

object FlowSubscriptionNameProtoDecoder : ProtoDecoder<FlowSubscriptionName> {
    @Throws(IOException::class, IllegalAccessException::class, InstantiationException::class,
        NoSuchMethodException::class, InvocationTargetException::class)
    override fun decode(reader: ProtoReader): FlowSubscriptionName = decode_2(reader)

    @JvmStatic
    @Throws(IOException::class, IllegalAccessException::class, InstantiationException::class,
        NoSuchMethodException::class, InvocationTargetException::class)
    /**
     * Fields missing from the input keep the constructor's defaults, and a repeated tag leaves its
     * last value.
     */
    fun decode_2(reader: ProtoReader): FlowSubscriptionName {
        val value = FlowSubscriptionName()
        // The token must go back to endMessageAndGetUnknownFields so the reader closes this
        // message at its own boundary.
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            // Tags other than 1 to 4 are consumed by readUnknownField, which keeps the reader on a
            // field boundary.
            when (tag) {
                1 -> value.id = ProtoAdapter.INT32.decode(reader)
                2 -> value.name = ProtoAdapter.STRING.decode(reader)
                3 -> value.brand = ProtoAdapter.STRING.decode(reader)
                4 -> value.style = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // The unknown fields returned here are not kept, so encode does not write them back.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }

    /**
     * Casts the BaseValue to FlowSubscriptionName, so any other type fails with
     * ClassCastException.
     */
    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as FlowSubscriptionName?)

    @JvmStatic
    @Throws(IOException::class)
    fun encode(writer: ProtoWriter, value: FlowSubscriptionName?): Unit? {
        // Returns null when there is nothing to encode
        return value?.run {
            // Fields go out in brand, id, name, style order rather than tag order; decode_2
            // matches by tag, so the order does not affect it. Wire's encodeWithTag writes nothing
            // for a null value.
            ProtoAdapter.STRING.encodeWithTag(writer, 3, brand)
            ProtoAdapter.INT32.encodeWithTag(writer, 1, id)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, name)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, style)
            // Returning Unit instead of null tells the caller that a non-null value was encoded.
            Unit
        }
    }
}
