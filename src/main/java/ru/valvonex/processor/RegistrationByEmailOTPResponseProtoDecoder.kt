/*
 * Decodes and encodes a RegistrationByEmailOTPResponse as a protobuf message via Wire, carrying
 * tries_left as an INT32 under tag 1.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.RegistrationByEmailOTPResponse

object RegistrationByEmailOTPResponseProtoDecoder : ProtoDecoder<RegistrationByEmailOTPResponse> {

    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): RegistrationByEmailOTPResponse {
        val cloneResult = RegistrationByEmailOTPResponse()
        val token = reader.beginMessage()
        var tag = 0
        // Loops until nextTag returns -1. Any tag other than 1 is skipped, and when tag 1 repeats,
        // the last value is kept.
        while ({ tag = reader.nextTag(); tag }() != -1) {
            when (tag) {
                1 -> cloneResult.tries_left = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Must receive the token from beginMessage to close this message. The unknown fields it
        // returns are dropped.
        reader.endMessageAndGetUnknownFields(token)
        return cloneResult
    }

    /**
     * Narrows BaseValue to the response type, so a null or other type fails the cast.
     */
    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as RegistrationByEmailOTPResponse)

    fun encode(writer: ProtoWriter, value: RegistrationByEmailOTPResponse) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tries_left)
    }
}
