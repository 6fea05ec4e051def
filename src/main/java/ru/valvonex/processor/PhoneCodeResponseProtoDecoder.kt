/*
 * Reads a PhoneCodeResponse from a protobuf stream with Wire's ProtoReader and hands each
 * CountryInfo to CountryInfoProtoDecoder. It also writes the country entries back through a
 * ProtoWriter. Decoding takes tag 1 as the current country and collects every tag 2 into a list,
 * which becomes the array only after the message ends.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.auth.CountryInfo
import ru.valvonex.models.kotlinmodels.auth.PhoneCodeResponse

public object PhoneCodeResponseProtoDecoder : ProtoDecoder<PhoneCodeResponse?> {
    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter?, value: BaseValue?): Unit? = encode(writer, value as PhoneCodeResponse?)

    fun encode(writer: ProtoWriter?, data: PhoneCodeResponse?): Unit? {
        val currentCountry = data!!.currentCountry
        if (currentCountry != null) {
            CountryInfoProtoDecoder.encode(writer!!, currentCountry)
        }
        val otherAvailable = data.otherAvailable
        if (otherAvailable != null) {
            for (info in otherAvailable) {
                CountryInfoProtoDecoder.encode(writer!!, info)
            }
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
    /**
     * A repeated tag 1 overwrites the earlier current country, while each tag 2 appends one entry,
     * so the array keeps the order of the stream.
     */
    override fun decode(protoReader: ProtoReader?): PhoneCodeResponse? {
        val result = PhoneCodeResponse()
        var other_available: MutableList<CountryInfo> = ArrayList()
        val token = protoReader!!.beginMessage()
        var nextTag: Int
        // nextTag returns -1 at the end of the message begun above, which ends the loop; any tag
        // other than 1 or 2 is read and skipped.
        while ((protoReader!!.nextTag().also { nextTag = it }) != -1) {
            when (nextTag) {
                1 -> result.currentCountry = CountryInfoProtoDecoder.decode(protoReader)
                2 -> other_available.add(CountryInfoProtoDecoder.decode(protoReader))
                else -> protoReader!!.readUnknownField(nextTag)
            }
        }
        // Closes the message opened with the token; the unknown fields it returns are not kept.
        protoReader!!.endMessageAndGetUnknownFields(token)
        // With no tag 2 in the stream, otherAvailable keeps whatever the constructor gave it,
        // rather than being set to an empty array.
        if (!other_available.isEmpty()) {
            result.otherAvailable = other_available.toTypedArray()
        }
        return result
    }
}
