/*
 * Converts RegistrationByPhoneResponse to and from protobuf with the Wire runtime, using fixed
 * field tags 1 to 10 for the scalar fields. On decode, tag 11 carries additional_methods elements,
 * which are delegated to RegistrationAdditionalMethodProtoDecoder and collected into an array.
 * Fields missing from the input keep the defaults of a freshly constructed response.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.RegistrationAdditionalMethod
import ru.valvonex.models.kotlinmodels.RegistrationByPhoneResponse

object RegistrationByPhoneResponseProtoDecoder : ProtoDecoder<RegistrationByPhoneResponse> {

    /**
     * Writes fields in a different order from their tag numbers; decode matches by tag, so the
     * order does not matter to it.
     */
    override fun encode(protoWriter: ProtoWriter, value: BaseValue) {
        val response = value as RegistrationByPhoneResponse

        // A null array writes nothing; each element is encoded by the element's own decoder
        // object.
        response.additional_methods?.forEach {
            RegistrationAdditionalMethodProtoDecoder.encode(protoWriter, it)
        }

        ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, response.auth_req_id)
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 5, response.code_length)
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, response.message)
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, response.name)
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 6, response.show_next_time)
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, response.text)
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, response.title)
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 9, response.tries_left)
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, response.try_button)
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 8, response.try_seconds)
    }

    /**
     * Starts from a default response and overwrites only the fields whose tags appear, with a
     * later duplicate tag replacing an earlier one.
     */
    override fun decode(reader: ProtoReader): RegistrationByPhoneResponse {
        val response = RegistrationByPhoneResponse()
        var additionalMethods: MutableList<RegistrationAdditionalMethod>? = null

        val token = reader.beginMessage()
        var tag: Int
        // nextTag returns -1 when the message that beginMessage opened is exhausted.
        while (reader.nextTag().also { tag = it } != -1) {
            when (tag) {
                1 -> response.name = ProtoAdapter.STRING.decode(reader)
                2 -> response.title = ProtoAdapter.STRING.decode(reader)
                3 -> response.text = ProtoAdapter.STRING.decode(reader)
                4 -> response.message = ProtoAdapter.STRING.decode(reader)
                5 -> response.code_length = ProtoAdapter.INT32.decode(reader)
                6 -> response.show_next_time = ProtoAdapter.INT32.decode(reader)
                7 -> response.try_button = ProtoAdapter.STRING.decode(reader)
                8 -> response.try_seconds = ProtoAdapter.INT32.decode(reader)
                9 -> response.tries_left = ProtoAdapter.INT32.decode(reader)
                10 -> response.auth_req_id = ProtoAdapter.STRING.decode(reader)
                // Tag 11 can repeat; each occurrence appends one decoded element, and the list is
                // created lazily on the first one.
                11 -> {
                    if (additionalMethods == null) {
                        additionalMethods = java.util.ArrayList()
                    }
                    additionalMethods.add(RegistrationAdditionalMethodProtoDecoder.decode(reader))
                }
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message opened with token; any unknown fields it returns are dropped.
        reader.endMessageAndGetUnknownFields(token)

        // With no tag 11 in the input, additional_methods keeps the value from the default
        // constructor instead of becoming an empty array.
        if (additionalMethods != null) {
            @Suppress("UNCHECKED_CAST")
            response.additional_methods = additionalMethods.toTypedArray() as Array<RegistrationAdditionalMethod>
        }
        return response
    }
}
