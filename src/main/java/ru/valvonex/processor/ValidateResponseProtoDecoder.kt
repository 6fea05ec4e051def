/*
 * Decodes and encodes ValidateResponse messages in protobuf wire format through Wire's ProtoReader
 * and ProtoWriter. decode walks every tag until the reader signals the end of the message, filling
 * a fresh ValidateResponse and handing the two nested metadata fields to
 * EmailAuthMetadataProtoDecoder. encode writes the fields back from a BaseValue that must be a
 * ValidateResponse.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.FlowTypeEnum
import ru.valvonex.models.kotlinmodels.NonZeroContactTypeEnum
import ru.valvonex.models.kotlinmodels.ValidateResponse

object ValidateResponseProtoDecoder : ProtoDecoder<ValidateResponse> {
    override fun decode(reader: ProtoReader): ValidateResponse {
        val result = ValidateResponse()
        val token = reader.beginMessage()
        var nextTag = reader.nextTag()
        // nextTag returns -1 once the bounds set by beginMessage are reached, which ends the loop.
        while (nextTag != -1) {
            when (nextTag) {
                1 -> {
                    val value = reader.readVarint32()
                    result.flow = FlowTypeEnum.values().find { it.numValue == value }
                    // A number matching no numValue falls back to the first declared constant, so
                    // flow is never left null once tag 1 has been read.
                    if (result.flow == null) result.flow = FlowTypeEnum.values().first()
                }
                2 -> {
                    val value = reader.readVarint32()
                    result.contact_type =
                        NonZeroContactTypeEnum.values().find { it.numValue == value }
                    if (result.contact_type == null) result.contact_type =
                        NonZeroContactTypeEnum.values().first()
                }
                3 -> result.email_flow_metadata = EmailAuthMetadataProtoDecoder.decode_2(reader)
                4 -> result.additional_email_methods = EmailAuthMetadataProtoDecoder.decode_2(reader)
                5 -> result.need_email_auth = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
            nextTag = reader.nextTag()
        }
        // Unknown tags were already skipped by readUnknownField; the bytes returned here are
        // discarded, so they are not kept on result.
        reader.endMessageAndGetUnknownFields(token)
        return result
    }

    override fun encode(writer: ProtoWriter, value: BaseValue) {
        // The cast throws ClassCastException for any other BaseValue.
        value as ValidateResponse
        value.additional_email_methods?.let {
            EmailAuthMetadataProtoDecoder.encode(writer, it)
        }
        // Wire's encodeWithTag writes nothing for a null value, so an unset enum is omitted rather
        // than written as 0.
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.contact_type?.numValue)
        value.email_flow_metadata?.let {
            EmailAuthMetadataProtoDecoder.encode(writer, it)
        }
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.flow?.numValue)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.need_email_auth)
    }
}
