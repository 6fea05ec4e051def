/*
 * Encodes and decodes EmptyResponse in protobuf form, carrying noValue as a string in field 1.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.EmptyResponse

@Suppress("unused")
public object EmptyResponseProtoDecoder : ProtoDecoder<EmptyResponse> {
    override fun encode(p0: ProtoWriter, p1: BaseValue?) {
        val t0 = p1 as EmptyResponse
        ProtoAdapter.STRING.encodeWithTag(p0,  1, t0.noValue?.toString())
    }
    override fun decode(p0: ProtoReader): EmptyResponse {
        val obj = EmptyResponse()
        val token = p0.beginMessage()
        var tag = p0.nextTag()
        // Reads fields until nextTag returns -1 at the end of the message; unknown tags are
        // skipped through readUnknownField.
        while (tag != -1) {
            when (tag) {
                1 -> {
                    // Only the first character of the decoded string is kept, so "ab" decodes as
                    // 'a'.
                    obj.noValue = ProtoAdapter.STRING.decode(p0).first()
                }
                else -> p0.readUnknownField(tag)
            }
            tag = p0.nextTag()
        }
        p0.endMessageAndGetUnknownFields(token)
        return obj
    }
}
