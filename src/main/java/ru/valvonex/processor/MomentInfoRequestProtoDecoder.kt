/*
 * Decodes and encodes MomentInfoRequest as a protobuf message with Wire. Tag 1 carries uid as
 * int64, tag 2 carries each markIds element as int32, and tag 3 carries playerUid as a string.
 * decode reads tags until nextTag returns -1 and skips any it does not know.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import java.io.IOException

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.request.MomentInfoRequest

public object MomentInfoRequestProtoDecoder : ProtoDecoder<MomentInfoRequest> {
    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): Any {
        val obj = MomentInfoRequest()
        // Repeated tag 2 values are collected here and turned into an array only after the loop,
        // because their count is not known in advance.
        var markIdsTmp: MutableList<Int> = ArrayList()
        val token: Long = reader.beginMessage()
        var nextTag: Int
        while (reader.nextTag().also { nextTag = it } != -1) {
            when (nextTag) {
                1 -> obj.uid = ProtoAdapter.INT64.decode(reader) // long
                2 -> markIdsTmp.add(ProtoAdapter.INT32.decode(reader)) // int[]
                3 -> obj.playerUid = ProtoAdapter.STRING.decode(reader) // String
                else -> reader.readUnknownField(nextTag)
            }
        }
        // Closes the message; the unknown fields it returns are discarded.
        reader.endMessageAndGetUnknownFields(token)
        // If no tag 2 value arrived, markIds is left as the new object had it rather than set to
        // an empty array.
        if (markIdsTmp.isNotEmpty()) {
            obj.markIds = markIdsTmp.toIntArray()
        }
        return obj // ru.valvonex.models.kotlinmodels.flow.request.MomentInfoRequest
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, `object`: BaseValue) {
        val object_ = `object` as MomentInfoRequest
        // Each element is written as its own tag 2 field, which the decode loop gathers back one
        // at a time. Writing tag 2, then 3, then 1 works because decode accepts tags in any order.
        object_.markIds?.let { val arrayList = it; val size = arrayList.size; var i = 0
            while (i < size) {
                val markId: Int = arrayList[i]
                ProtoAdapter.INT32.encodeWithTag(writer, 2, markId)
                i++
            }
         } // int[]
        ProtoAdapter.STRING.encodeWithTag(writer, 3, object_.playerUid) // String
        ProtoAdapter.INT64.encodeWithTag(writer, 1, object_.uid) // long
    }
}
