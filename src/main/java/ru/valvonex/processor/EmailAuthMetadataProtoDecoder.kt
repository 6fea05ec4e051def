/*
 * Decodes EmailAuthMetadata from protobuf wire format through Wire's ProtoReader and encodes it
 * back through ProtoWriter. The field numbers are the contract between the two directions: name 1,
 * title 2, text 3, message 4, code_length 5, show_next_time 6, try_button 7, try_seconds 8,
 * tries_left 9, next_button 10. decodeMessage and encode must keep agreeing on these numbers. The
 * untyped decode and encode overrides only cast and forward to the typed static methods.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.EmailAuthMetadata

public object EmailAuthMetadataProtoDecoder :
    ProtoDecoder<EmailAuthMetadata> {
    /** The decoded value typed as EmailAuthMetadata, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): EmailAuthMetadata = decode(reader) as EmailAuthMetadata

    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    public override fun decode(reader: ProtoReader): EmailAuthMetadata {
        return decodeMessage(reader)
    }

    @Throws(IOException::class)
    public override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? {
        return encode(writer, value as EmailAuthMetadata?)
    }

    @JvmStatic
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Starts from a default instance and assigns each field as its tag arrives. Fields missing
     * from the input keep their defaults, and a repeated tag keeps its last value. nextTag returns
     * -1 at the end of the current message, which ends the loop. Any other tag is skipped through
     * readUnknownField.
     */
    public fun decodeMessage(reader: ProtoReader): EmailAuthMetadata {
        var builder = EmailAuthMetadata()
        val token = reader.beginMessage()
        var nextTag = 0
        while ((reader.nextTag().also { nextTag = it }) != -1) {
            when (nextTag) {
                1 -> builder.name = ProtoAdapter.STRING.decode(reader)
                2 -> builder.title = ProtoAdapter.STRING.decode(reader)
                3 -> builder.text = ProtoAdapter.STRING.decode(reader)
                4 -> builder.message = ProtoAdapter.STRING.decode(reader)
                5 -> builder.code_length = (ProtoAdapter.INT32.decode(reader) as Number).toInt()
                6 -> builder.show_next_time = (ProtoAdapter.INT32.decode(reader) as Number).toInt()
                7 -> builder.try_button = ProtoAdapter.STRING.decode(reader)
                8 -> builder.try_seconds = (ProtoAdapter.INT32.decode(reader) as Number).toInt()
                9 -> builder.tries_left = (ProtoAdapter.INT32.decode(reader) as Number).toInt()
                10 -> builder.next_button = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        // Pairs with beginMessage to close the message. The unknown fields it returns are dropped,
        // so skipped tags do not survive a re-encode.
        reader.endMessageAndGetUnknownFields(token)
        return builder
    }

    @JvmStatic
    @Throws(IOException::class)
    public fun encode(writer: ProtoWriter, value: EmailAuthMetadata?): Unit? {
        // Writes fields in field-name order rather than tag order, which protobuf readers accept.
        // Wire's encodeWithTag writes nothing for a null string. Returns Unit after writing, and
        // null with nothing written when value is null.
        if (value != null) {
            val pojo = value
            ProtoAdapter.INT32.encodeWithTag(writer, 5, pojo.code_length)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, pojo.message)
            ProtoAdapter.STRING.encodeWithTag(writer, 1, pojo.name)
            ProtoAdapter.STRING.encodeWithTag(writer, 10, pojo.next_button)
            ProtoAdapter.INT32.encodeWithTag(writer, 6, pojo.show_next_time)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, pojo.text)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, pojo.title)
            ProtoAdapter.INT32.encodeWithTag(writer, 9, pojo.tries_left)
            ProtoAdapter.STRING.encodeWithTag(writer, 7, pojo.try_button)
            ProtoAdapter.INT32.encodeWithTag(writer, 8, pojo.try_seconds)
            return Unit
        } else {
            return null
        }
    }
}
