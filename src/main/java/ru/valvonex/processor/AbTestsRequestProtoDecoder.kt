/*
 * Decodes AbTestsRequest from protobuf, reading userId from tag 1 as INT64 and appVersion from tag
 * 2 as INT32 and skipping other tags. countryPlaceId is not set by decode and keeps the value
 * AbTestsRequest() gives it.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sabacc.AbTestsRequest

public object AbTestsRequestProtoDecoder : ProtoDecoder<`AbTestsRequest`> {
    public override fun decode(reader: ProtoReader): `AbTestsRequest` {
        val obj = `AbTestsRequest`()
        val token = reader.beginMessage()
        var nextTag = reader.nextTag()
        loop@while (nextTag != -1) {
            when (nextTag) {
                1->obj.`userId` = ProtoAdapter.INT64.decode(reader).toLong()
                
                2->obj.`appVersion` = ProtoAdapter.INT32.decode(reader).toInt()
                
                else->reader.readUnknownField(nextTag)
            }
            nextTag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)
        return obj
    }

    /**
     * Unlike AbTestProtoDecoder, this takes a non-null BaseValue and casts it directly, so a value
     * of another type fails with ClassCastException.
     */
    public override fun encode(writer: ProtoWriter, value: BaseValue): Unit {
        val value_cast = value as `AbTestsRequest`
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value_cast.`appVersion`)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value_cast.`countryPlaceId`)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value_cast.`userId`)
    }
}
