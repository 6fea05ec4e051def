/*
 * Converts a FlowLang between the model object and the protobuf wire format, using Wire's
 * ProtoReader and ProtoWriter. decode and the untyped encode satisfy the ProtoDecoder interface
 * and hand off to the static decode_2 and typed encode. Those two methods do the field work,
 * mapping tags 1 to 4 to id, title, name and selfname.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import java.io.IOException
import java.lang.reflect.InvocationTargetException

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowLang

object FlowLangProtoDecoder : ProtoDecoder<FlowLang> {

    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): FlowLang {
        val value: FlowLang = decode_2(reader)
        return value
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? {
        // The value is cast to the non-null FlowLang type, so a null or foreign value throws here
        // and never reaches the typed overload's null check.
        return encode(writer, value as FlowLang)
    }

    @JvmStatic
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun decode_2(reader: ProtoReader): FlowLang {
        val obj = FlowLang()
        // The token from beginMessage must be passed back to endMessageAndGetUnknownFields once
        // the loop ends, or the reader does not leave this message.
        val unknownFields = reader.beginMessage()
        var tag = reader.nextTag()
        // nextTag returns -1 at the end of the current message, which ends the loop. Fields may
        // arrive in any order, and a repeated tag overwrites the earlier value.
        while (tag != -1) {
            when (tag) {
                1 -> obj.id = ProtoAdapter.INT32.decode(reader)
                2 -> obj.title = ProtoAdapter.STRING.decode(reader)
                3 -> obj.name = ProtoAdapter.STRING.decode(reader)
                4 -> obj.selfname = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // Unknown fields collected by the reader are dropped, so they do not survive a decode and
        // re-encode.
        reader.endMessageAndGetUnknownFields(unknownFields)
        return obj
    }

    @JvmStatic
    @Throws(IOException::class)
    fun encode(writer: ProtoWriter, value: FlowLang?): Unit? {
        // Fields are written in alphabetical order rather than tag order, and decode_2 matches by
        // tag. Wire's encodeWithTag writes nothing for a null value, so unset fields are absent on
        // the wire.
        return value?.let {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, it.id)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, it.name)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, it.selfname)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, it.title)
        }
    }
}
