/*
 * Decodes and encodes a RegistrationByPhoneRequest as a protobuf message via Wire, with device
 * under tag 1, phone under 2 and delivery_method under 3. encode writes delivery_method first.
 * Because decode dispatches by tag, the order of fields in the bytes does not affect the result.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.RegistrationByPhoneRequest

object RegistrationByPhoneRequestProtoDecoder : ProtoDecoder<RegistrationByPhoneRequest> {

    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): RegistrationByPhoneRequest {
        val cloneResult = RegistrationByPhoneRequest()
        val token = reader.beginMessage()
        var tag = 0
        // Runs until nextTag returns -1. A repeated tag overwrites the earlier value, and unknown
        // tags are skipped.
        while ({ tag = reader.nextTag(); tag }() != -1) {
            when (tag) {
                3 -> cloneResult.delivery_method = ProtoAdapter.STRING.decode(reader)
                1 -> cloneResult.device = ProtoAdapter.STRING.decode(reader)
                2 -> cloneResult.phone = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Ends the message opened by beginMessage. The unknown fields it returns are dropped.
        reader.endMessageAndGetUnknownFields(token)
        return cloneResult
    }

    /**
     * Narrows BaseValue to the concrete type, so a null or other type fails the cast.
     */
    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as RegistrationByPhoneRequest)

    fun encode(writer: ProtoWriter, value: RegistrationByPhoneRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.delivery_method)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone)
    }
}
