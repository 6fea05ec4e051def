/*
 * Decodes a HomerButton from protobuf wire format and writes one with Wire's ProtoWriter. Nested
 * captions, action and groot_params are delegated to their own decoders, and the ProtoDecoder
 * overrides forward to the static methods.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.HomerButton

object HomerButtonProtoDecoder : ProtoDecoder<HomerButton> {
    override fun decode(reader: ProtoReader): Any {
        return decode_2(reader)
    }

    override fun encode(writer: ProtoWriter, _basevalue: BaseValue?): Unit? {
        return encode(writer, _basevalue as HomerButton?)
    }

    @JvmStatic
    @Throws(IOException::class, IllegalAccessException::class, InstantiationException::class,
            NoSuchMethodException::class, InvocationTargetException::class)
    fun decode_2(reader: ProtoReader): HomerButton {
        val obj = HomerButton()
        val token = reader.beginMessage()
        var value = reader.nextTag()
        while (value != -1) {
            // Tags are 1 captions, 2 type, 4 disabled, 5 product_id, 6 action, 7 groot_params; tag
            // 3 has no case and is skipped by the else branch.
            when (value) {
            1 -> obj.captions = ButtonCaptionsProtoDecoder.decode_2(reader)
            2 -> obj.type = ProtoAdapter.STRING.decode(reader)
            4 -> obj.disabled = ProtoAdapter.BOOL.decode(reader)
            5 -> obj.product_id = ProtoAdapter.STRING.decode(reader)
            6 -> obj.action = ButtonActionProtoDecoder.decode_2(reader)
            7 -> obj.groot_params = ButtonGrootParamsProtoDecoder.decode_2(reader)
            else -> {
                reader.readUnknownField(value)
            }
            }
            value = reader.nextTag()
        }
        // The unknown fields returned here are discarded, so they are lost on a later encode.
        reader.endMessageAndGetUnknownFields(token)
        return obj
    }

    @JvmStatic
    @Throws(IOException::class)
    fun encode(writer: ProtoWriter, value: HomerButton?): Unit? {
        // Returns null and writes nothing for a null button; otherwise returns Unit once all
        // fields are written.
        if (value != null) {
            value.action?.let {
                ButtonActionProtoDecoder.encode(writer, it)
            }
            value.captions?.let {
                ButtonCaptionsProtoDecoder.encode(writer, it)
            }
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.disabled)
            value.groot_params?.let {
                ButtonGrootParamsProtoDecoder.encode(writer, it)
            }
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.product_id)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
            return Unit
        }
        return null
    }

}
