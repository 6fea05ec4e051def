/*
 * Converts RabbiValidateInviteTokenRequest to and from protobuf with Wire: token is tag 1 and
 * sessions is the repeated string tag 2. decode collects every tag-2 value into a list and turns
 * it into an array only after the message ends. encode writes one tag-2 field per array element,
 * then the token, and protobuf's tag-based decoding makes that order irrelevant.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import java.util.ArrayList

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.RabbiValidateInviteTokenRequest

public object RabbiValidateInviteTokenRequestProtoDecoder : ProtoDecoder<RabbiValidateInviteTokenRequest> {

    public override fun decode(reader: ProtoReader): RabbiValidateInviteTokenRequest {
        var obj: RabbiValidateInviteTokenRequest = RabbiValidateInviteTokenRequest()
        // Repeated fields can arrive interleaved with other tags, so values are gathered here
        // until the whole message has been read.
        var sessions: ArrayList<String> = ArrayList<String>()
        val token: Long = reader.beginMessage()
        var tag: Int = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> obj.token = ProtoAdapter.STRING.decode(reader)
                // Each tag-2 occurrence appends one entry; three tag-2 fields produce a
                // three-element array, in the order they arrived.
                2 -> sessions.add(ProtoAdapter.STRING.decode(reader))
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)
        // With no tag-2 fields, sessions keeps whatever the new object was created with instead of
        // becoming an empty array, so an encoded empty array does not decode back as an empty
        // array.
        if (!sessions.isEmpty()) {
            obj.sessions = (sessions.toTypedArray<String>()) as Array<String?>?
        }
        return obj
    }

    public override fun encode(writer: ProtoWriter, value: BaseValue) {
        val obj: RabbiValidateInviteTokenRequest = value as RabbiValidateInviteTokenRequest
        val sessions = obj.sessions
        // A null array writes no tag-2 fields at all, the same wire result as an empty array.
        if (sessions != null) {
            for (item in sessions) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, item)
            }
        }
        ProtoAdapter.STRING.encodeWithTag(
            writer,
            1, obj.token
        )
    }
}
