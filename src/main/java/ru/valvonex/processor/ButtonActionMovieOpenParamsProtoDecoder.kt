/*
 * Converts ButtonActionMovieOpenParams to and from a protobuf message with Wire: tag 1 is play, 2
 * is id, 3 is timestamp and 4 is purchase_options. These tag numbers do not follow the field order
 * used by the Parcel and JSON mapping, so any change must be matched between decode and encode.
 * The object holds no state.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.homer.ButtonActionMovieOpenParams

object ButtonActionMovieOpenParamsProtoDecoder : ProtoDecoder<ButtonActionMovieOpenParams> {
    /** The decoded value typed as ButtonActionMovieOpenParams, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): ButtonActionMovieOpenParams = decode(reader) as ButtonActionMovieOpenParams

    override fun decode(value: ProtoReader): ButtonActionMovieOpenParams {
        val model = ru.valvonex.models.kotlinmodels.homer.ButtonActionMovieOpenParams()
        val token = value.beginMessage()
        var tag = value.nextTag()
        // Loops until nextTag returns -1 at the end of the message. Tags may come in any order,
        // later duplicates overwrite earlier ones, and missing tags keep the fresh instance's
        // defaults.
        while (tag != -1) {
            when (tag) {
                1 -> {
                    model.play = ProtoAdapter.BOOL.decode(value) as Boolean
                }
                2 -> {
                    model.id = ProtoAdapter.INT32.decode(value) as Int
                }
                3 -> {
                    model.timestamp = ProtoAdapter.INT32.decode(value) as Int
                }
                4 -> {
                    model.purchase_options = ProtoAdapter.BOOL.decode(value) as Boolean
                }
                else -> {
                    // Unknown tags are consumed and then dropped, since the result of
                    // endMessageAndGetUnknownFields is not kept.
                    value.readUnknownField(tag)
                }
            }
            tag = value.nextTag()
        }
        value.endMessageAndGetUnknownFields(token)
        return model
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as ButtonActionMovieOpenParams?)

    /**
     * All four fields are non-null primitives, so a non-null data always writes four tags, false
     * and 0 included. Null data writes nothing and returns null.
     */
    fun encode(value: ProtoWriter, data: ButtonActionMovieOpenParams?): Unit? {
        if (data != null) {
            ProtoAdapter.INT32.encodeWithTag(value, 2, data.id)
            ProtoAdapter.BOOL.encodeWithTag(value, 1, data.play)
            ProtoAdapter.BOOL.encodeWithTag(value, 4, data.purchase_options)
            ProtoAdapter.INT32.encodeWithTag(value, 3, data.timestamp)
            return Unit
        }
        return null
    }
}
