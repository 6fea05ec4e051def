/*
 * Decodes a HomerBlock from protobuf wire format with Wire's ProtoReader and writes one through
 * ProtoWriter. Buttons and the informer are read by their own decoders' decode_2, and the
 * ProtoDecoder overrides only forward to the static methods.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.HomerBlock
import ru.valvonex.models.kotlinmodels.homer.HomerButton

object HomerBlockProtoDecoder : ProtoDecoder<HomerBlock> {
    override fun decode(reader: ProtoReader): Any {
        return decode_2(reader)
    }

    override fun encode(writer: ProtoWriter, _basevalue: BaseValue?): Unit? {
        return encode(writer, _basevalue as HomerBlock?)
    }

    @JvmStatic
    @Throws(IOException::class, IllegalAccessException::class, InstantiationException::class,
            NoSuchMethodException::class, InvocationTargetException::class)
    fun decode_2(reader: ProtoReader): HomerBlock {
        val obj = HomerBlock()
        // Tag 1 repeats once per button, so elements collect here; for tags 1, 1, 2 the block ends
        // with two buttons and a position, and with no tag 1 buttons keeps whatever HomerBlock()
        // set.
        val buttons = ArrayList<HomerButton>(1)
        val token = reader.beginMessage()
        // nextTag returns -1 once the message ends; a repeated tag 2 or 3 overwrites the earlier
        // value.
        var value = reader.nextTag()
        while (value != -1) {
            when (value) {
            1 -> buttons.add(HomerButtonProtoDecoder.decode_2(reader))
            2 -> obj.position = ProtoAdapter.STRING.decode(reader)
            3 -> obj.informer = InformerProtoDecoder.decode_2(reader)
            else -> {
                // Consumes the unknown field's payload so the next nextTag starts at a field
                // boundary.
                reader.readUnknownField(value)
            }
            }
            value = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)
        if (buttons.isNotEmpty()) { obj.buttons = buttons.toTypedArray() }
        return obj
    }

    @JvmStatic
    @Throws(IOException::class)
    fun encode(writer: ProtoWriter, value: HomerBlock?): Unit? {
        if (value != null) {
            value.buttons?.let {
                for (item in it) {
                    HomerButtonProtoDecoder.encode(writer, item)
                }
            }
            // Informer fields are written inline rather than as a nested message
            value.informer?.let {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, it.color)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, it.text)
            }
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.position)
            return Unit
        }
        return null
    }

}
