/*
 * Reads and writes a RegistrationByEmailOTPRequest as a protobuf message through Wire's
 * ProtoReader and ProtoWriter, with device, email and phone under tags 1, 2 and 3. decode and the
 * typed encode must agree on this tag mapping.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.RegistrationByEmailOTPRequest

object RegistrationByEmailOTPRequestProtoDecoder : ProtoDecoder<RegistrationByEmailOTPRequest> {

    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): RegistrationByEmailOTPRequest {
        val cloneResult = RegistrationByEmailOTPRequest()
        val token = reader.beginMessage()
        var tag = 0
        // nextTag returns -1 at the end of the message. A repeated tag overwrites the earlier
        // value, and unknown tags are skipped by readUnknownField.
        while ({ tag = reader.nextTag(); tag }() != -1) {
            when (tag) {
                1 -> cloneResult.device = ProtoAdapter.STRING.decode(reader)
                2 -> cloneResult.email = ProtoAdapter.STRING.decode(reader)
                3 -> cloneResult.phone = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message opened by beginMessage. The unknown fields it returns are discarded,
        // so they are not kept on the result.
        reader.endMessageAndGetUnknownFields(token)
        return cloneResult
    }

    /**
     * Casts the framework's BaseValue to the concrete type, so a null or different type fails the
     * cast before anything is written.
     */
    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as RegistrationByEmailOTPRequest)

    fun encode(writer: ProtoWriter, value: RegistrationByEmailOTPRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone)
    }
}
