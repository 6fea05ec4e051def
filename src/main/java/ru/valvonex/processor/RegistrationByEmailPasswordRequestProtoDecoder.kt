/*
 * Decodes and encodes a RegistrationByEmailPasswordRequest as a protobuf message via Wire. The
 * tags do not follow field order: email is 1, password 2, password_repeat 3 and device 4. decode
 * and encode must keep this same mapping.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.RegistrationByEmailPasswordRequest

object RegistrationByEmailPasswordRequestProtoDecoder : ProtoDecoder<RegistrationByEmailPasswordRequest> {

    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): RegistrationByEmailPasswordRequest {
        val cloneResult = RegistrationByEmailPasswordRequest()
        val token = reader.beginMessage()
        var tag = 0
        // Reads tags until nextTag returns -1. The when maps by tag number, so the order of fields
        // in the bytes does not matter, and unknown tags are skipped.
        while ({ tag = reader.nextTag(); tag }() != -1) {
            when (tag) {
                4 -> cloneResult.device = ProtoAdapter.STRING.decode(reader)
                1 -> cloneResult.email = ProtoAdapter.STRING.decode(reader)
                2 -> cloneResult.password = ProtoAdapter.STRING.decode(reader)
                3 -> cloneResult.password_repeat = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message with the token from beginMessage. Any unknown fields it returns are
        // discarded.
        reader.endMessageAndGetUnknownFields(token)
        return cloneResult
    }

    /**
     * Casts BaseValue to the concrete request, so a null or other type fails before anything is
     * written.
     */
    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as RegistrationByEmailPasswordRequest)

    fun encode(writer: ProtoWriter, value: RegistrationByEmailPasswordRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.password_repeat)
    }
}
