/*
 * Converts NotificationsRequest to and from the protobuf wire format. decode maps tag 1 to
 * contentId, tag 2 to compilationId and tag 3 to type. Type is a varint matched to a
 * SystemListType numValue, and an unmatched number becomes the first entry. encode writes the same
 * three tags.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.SystemListType
import ru.valvonex.models.kotlinmodels.sheldon.notifications.request.NotificationsRequest

object NotificationsRequestProtoDecoder : ProtoDecoder<NotificationsRequest> {

    override fun decode(reader: ProtoReader): Any {
        val result: NotificationsRequest = NotificationsRequest()
        // beginMessage's token must go back to endMessageAndGetUnknownFields once nextTag reports
        // -1.
        val token: Long = reader.beginMessage()
        loop@ while (true) {
            val tag: Int = reader.nextTag()
            when (tag) {
                -1 -> {
                    // 1 -> contentId
                    // 2 -> compilationId
                    // 3 -> type
                    break@loop
                }
                1 -> {
                    result.contentId = ProtoAdapter.INT32.decode(reader)
                }
                2 -> {
                    result.compilationId = ProtoAdapter.INT32.decode(reader)
                }
                3 -> {
                    var value: SystemListType? = null
                    // For example, a varint that no entry's numValue equals leaves value null, and
                    // the request is then given SystemListType.entries.first().
                    val readVarint32: Int = reader.readVarint32()
                    for (entry: SystemListType in SystemListType.entries) {
                        if (entry.numValue == readVarint32) {
                            value = entry
                            break
                        }
                    }
                    if (value == null) {
                        value = SystemListType.entries.first()
                    }
                    result.type = value
                }
                else -> {
                    // Unlisted tags are consumed so decoding can continue past them.
                    reader.readUnknownField(tag)
                }
            }
        }
        // Unknown fields collected while reading are discarded here.
        reader.endMessageAndGetUnknownFields(token)
        return result
    }


    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? {
        val request = value as NotificationsRequest
        // Tags go out as 2, 1, 3; a null id or type is omitted by encodeWithTag. Type is sent as
        // its numValue, matching decode's numeric lookup.
        ProtoAdapter.INT32.encodeWithTag(writer, 2, request.compilationId)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, request.contentId)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, request.type?.numValue)
        return Unit
    }
}
