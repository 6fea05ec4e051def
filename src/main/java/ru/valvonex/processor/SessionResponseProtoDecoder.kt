/*
 * Decodes and encodes SessionResponse as a protobuf message with Wire, where field tag 1 holds the
 * session string. decode walks the message tag by tag between beginMessage and
 * endMessageAndGetUnknownFields, and encode writes that one field back under the same tag.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.SessionResponse

object SessionResponseProtoDecoder : ProtoDecoder<SessionResponse?> {
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader?): SessionResponse {
        val sessionResponse = SessionResponse()
        val token = reader!!.beginMessage()
        var tag: Int
        // nextTag returns -1 at the end of the message. A repeated tag 1 leaves the last value,
        // and unknown tags are read and skipped.
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                1 -> sessionResponse.session = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message opened with token; the unknown fields it returns are dropped.
        reader.endMessageAndGetUnknownFields(token)

        return sessionResponse
    }

    @Throws(IOException::class)
    public override fun encode(writer: ProtoWriter?, value: BaseValue?) {
        val `object` = value as SessionResponse?
        ProtoAdapter.STRING.encodeWithTag(writer!!, 1, `object`!!.session)
    }
}
