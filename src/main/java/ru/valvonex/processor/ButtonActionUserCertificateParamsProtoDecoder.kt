/*
 * Reads and writes ButtonActionUserCertificateParams as a protobuf message through Wire's
 * ProtoReader and ProtoWriter. The interface methods decode and encode hand off to decode_2 and
 * the typed encode. Those two map tags 1 to 6 onto certificate_key, auto, in_background, webview,
 * secret_activate and success_action. Both sides must keep the same tag-to-field pairing, or data
 * written by one is read back into the wrong fields by the other.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import java.io.IOException
import java.lang.reflect.InvocationTargetException

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonActionUserCertificateParams

object ButtonActionUserCertificateParamsProtoDecoder : ProtoDecoder<ButtonActionUserCertificateParams> {
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Returns the typed result as Any so this object can serve the generic ProtoDecoder contract.
     */
    override fun decode(reader: ProtoReader): Any = decode_2(reader)

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? =
        encode(writer, value as ButtonActionUserCertificateParams?)

    @JvmStatic
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Starts from a freshly constructed object, so any tag absent from the input leaves that field
     * at its constructor default; a repeated tag overwrites the earlier value.
     */
    fun decode_2(reader: ProtoReader): ButtonActionUserCertificateParams {
        val value = ButtonActionUserCertificateParams()
        val token = reader.beginMessage()
        while (true) {
            // nextTag yields -1 once the current message is exhausted. Unrecognised tags are
            // consumed by readUnknownField so the reader stays positioned on the next tag.
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> value.certificate_key = ProtoAdapter.STRING.decode(reader)
                2 -> value.auto = ProtoAdapter.BOOL.decode(reader)
                3 -> value.in_background = ProtoAdapter.BOOL.decode(reader)
                4 -> value.webview = ProtoAdapter.BOOL.decode(reader)
                5 -> value.secret_activate = ProtoAdapter.BOOL.decode(reader)
                6 -> value.success_action = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message opened with token; the unknown fields it returns are dropped.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }

    /**
     * A null value writes nothing and yields null. Otherwise each field goes out under its own
     * tag, in an order that differs from tag order, which decode_2 accepts because it dispatches
     * on the tag rather than the position.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun encode(writer: ProtoWriter, value: ButtonActionUserCertificateParams?): Unit? =
        value?.let {
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.auto)
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.certificate_key)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.in_background)
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.secret_activate)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.success_action)
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.webview)
        }
}
