/*
 * Encodes FlowProperty as protobuf fields with Wire and decodes it back. The tags are property_id
 * 1, value_id 2, property 3 and value 4, and encode and decode_2 must agree on them. Write order
 * does not matter, because decoding dispatches on each tag as it arrives. The BaseValue overloads
 * only cast or forward to the static typed methods.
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
import ru.valvonex.models.kotlinmodels.flow.response.FlowProperty

object FlowPropertyProtoDecoder : ProtoDecoder<FlowProperty?> {
    @Throws(IOException::class)
    override fun encode(generator: ProtoWriter?, subj: BaseValue?): Unit? {
        return encode(generator, subj as FlowProperty?)
    }

    // Returns null when there is nothing to encode
    @JvmStatic
    @Throws(IOException::class)
    fun encode(generator: ProtoWriter?, subj: FlowProperty?): Unit? {
        // A null subject writes nothing and returns null. Otherwise generator must be non-null, or
        // the !! throws.
        if (subj != null) {
            ProtoAdapter.STRING.encodeWithTag(generator!!, 3, subj.property)
            ProtoAdapter.INT32.encodeWithTag(generator, 1, subj.property_id)
            ProtoAdapter.STRING.encodeWithTag(generator, 4, subj.value)
            ProtoAdapter.INT32.encodeWithTag(generator, 2, subj.value_id)
            return Unit
        }
        return null
    }

    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader?): FlowProperty {
        return decode_2(reader)
    }

    @JvmStatic
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun decode_2(reader: ProtoReader?): FlowProperty {
        val res = FlowProperty()
        // endMessageAndGetUnknownFields needs the token that beginMessage returns here to close
        // this message.
        val token = reader!!.beginMessage()
        var tag: Int

        // nextTag returns -1 when the message ends, and readUnknownField reads past any unknown
        // tag. Fields missing from the input keep the defaults set by FlowProperty().
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                1 -> res.property_id = ProtoAdapter.INT32.decode(reader)
                2 -> res.value_id = ProtoAdapter.INT32.decode(reader)
                3 -> res.property = ProtoAdapter.STRING.decode(reader)
                4 -> res.value = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // The unknown fields it returns are thrown away.
        reader.endMessageAndGetUnknownFields(token)
        return res
    }
}
