/*
 * Converts ButtonActionFavouriteParams to and from a protobuf message with Wire, using tag 1 for
 * id, 2 for favourite_type and 3 for action. decode_2 and the ProtoDecoder overrides all funnel
 * into the typed decode and encode, and the object holds no state. Decoding and encoding must keep
 * the same tag mapping.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.homer.ButtonActionFavouriteParams

object ButtonActionFavouriteParamsProtoDecoder : ProtoDecoder<ButtonActionFavouriteParams> {
    /** The decoded value typed as ButtonActionFavouriteParams, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): ButtonActionFavouriteParams = decode(reader) as ButtonActionFavouriteParams

    override fun decode(value: ProtoReader): ButtonActionFavouriteParams {
        val model = ru.valvonex.models.kotlinmodels.homer.ButtonActionFavouriteParams()
        val token = value.beginMessage()
        var tag = value.nextTag()
        // nextTag returns -1 at the end of the message. A repeated tag overwrites the earlier
        // value, and absent tags keep the new instance's defaults.
        while (tag != -1) {
            when (tag) {
                1 -> {
                    model.id = ProtoAdapter.INT32.decode(value) as Int
                }
                2 -> {
                    model.favourite_type = ProtoAdapter.STRING.decode(value) as String?
                }
                3 -> {
                    model.action = ProtoAdapter.STRING.decode(value) as String?
                }
                else -> {
                    // Consumes unknown tags so the reader stays aligned; the skipped bytes are
                    // then dropped, as the result of endMessageAndGetUnknownFields is ignored.
                    value.readUnknownField(tag)
                }
            }
            tag = value.nextTag()
        }
        value.endMessageAndGetUnknownFields(token)
        return model
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as ButtonActionFavouriteParams?)

    /**
     * Returns Unit after writing and null when data is null. Writing tags in the order 3, 2, 1 is
     * harmless because decode dispatches on the tag, not on position.
     */
    fun encode(value: ProtoWriter, data: ButtonActionFavouriteParams?): Unit? {
        if (data != null) {
            ProtoAdapter.STRING.encodeWithTag(value, 3, data.action)
            ProtoAdapter.STRING.encodeWithTag(value, 2, data.favourite_type)
            ProtoAdapter.INT32.encodeWithTag(value, 1, data.id)
            return Unit
        }
        return null
    }
}
