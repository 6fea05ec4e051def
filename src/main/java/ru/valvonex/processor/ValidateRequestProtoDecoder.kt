/*
 * Decodes and encodes a ValidateRequest as a Wire protobuf message, where field 1 is the string
 * value and field 2 is the enum's numValue as a varint. decode fills a new instance tag by tag.
 * encode writes field 2 before field 1, and protobuf readers accept fields in any order.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.NonZeroContactTypeEnum
import ru.valvonex.models.kotlinmodels.ValidateRequest

object ValidateRequestProtoDecoder : ProtoDecoder<ValidateRequest> {
        override fun decode(reader: ProtoReader): Any {
            val message = ValidateRequest()
            val token = reader.beginMessage()
            var nextTag: Int
            while (true) {
                nextTag = reader.nextTag()
                when (nextTag) {
                     -1 -> break
                     1 -> message.value = ProtoAdapter.STRING.decode(reader)
                     // Unknown enum numbers fall back to the first constant
                     2 -> message.expected_type = reader.readVarint32().let { tag -> NonZeroContactTypeEnum.values().firstOrNull { enumConstant -> enumConstant.numValue == tag } ?: NonZeroContactTypeEnum.values().first() }
                     else -> reader.readUnknownField(nextTag)
                }
            }
            reader.endMessageAndGetUnknownFields(token)
            return message
        }
        override fun encode(writer: ProtoWriter, value: BaseValue) {
            value as ValidateRequest
            // Wire's encodeWithTag writes nothing for a null value, so a null expected_type is
            // left out of the output.
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.expected_type?.numValue)
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.value)
        }
}
