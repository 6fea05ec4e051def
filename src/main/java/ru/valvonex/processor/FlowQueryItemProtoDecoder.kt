/*
 * Encodes and decodes FlowQueryItem as a protobuf message with Wire, using tag 3 for
 * compilation_id, 2 for content_id and 1 for mark_id. decode and encode must agree on the tag for
 * each field.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueryItem

public object FlowQueryItemProtoDecoder :
        ProtoDecoder<FlowQueryItem> {
    override public fun decode(_reader: ProtoReader): FlowQueryItem {
        val _value = FlowQueryItem()
        val _token = _reader.beginMessage()
        var _nextTag: Int = -1
        // nextTag returns -1 at the end of the message, which ends the loop; an unmatched tag is
        // read and skipped, so its bytes are consumed and not left in the stream.
        while (_reader.nextTag().also({ _nextTag = it }) != -1) {
            when (_nextTag) {
                3 -> _value.compilation_id = ProtoAdapter.INT32.decode(_reader)
                2 -> _value.content_id = ProtoAdapter.INT32.decode(_reader)
                1 -> _value.mark_id = ProtoAdapter.INT32.decode(_reader)
                else -> _reader.readUnknownField(_nextTag)
            }
        }
        // Closes the message opened by beginMessage; the unknown fields it returns are discarded
        // and not kept on the item.
        _reader.endMessageAndGetUnknownFields(_token)
        return _value
    }

    /**
     * Writes the tags in the order 3, 2, 1; decode dispatches on each tag, so the order on the
     * wire does not matter to it.
     */
    override public fun encode(_writer: ProtoWriter, _value: BaseValue) {
        val _valueContent = _value as FlowQueryItem
        ProtoAdapter.INT32.encodeWithTag(
                _writer,
                3,
                _valueContent.compilation_id
        )
        ProtoAdapter.INT32.encodeWithTag(
                _writer,
                2,
                _valueContent.content_id
        )
        ProtoAdapter.INT32.encodeWithTag(
                _writer,
                1,
                _valueContent.mark_id
        )
    }
}
