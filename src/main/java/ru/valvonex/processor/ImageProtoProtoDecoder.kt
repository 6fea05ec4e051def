/*
 * Converts ImageProto to and from protobuf wire format with Wire's ProtoReader and ProtoWriter.
 * The object holds no state, and its two interface methods forward to the two @JvmStatic
 * functions.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.ImageProto

public object ImageProtoProtoDecoder : ProtoDecoder<ImageProto> {

    override fun decode(reader: ProtoReader): ImageProto = decode_2(reader)

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as ImageProto?)

    @JvmStatic
    public fun decode_2(reader: ProtoReader): ImageProto {
        val v = ImageProto()

        var token = -1
        val beginMessage = reader.beginMessage()
        
        // The lambda stores and returns the next tag, and nextTag gives -1 at the end of the
        // current message, which ends the loop. Tags 1 to 4 fill url, content_format,
        // dominant_color and height. Any other tag is consumed by readUnknownField so that the
        // next tag lines up.
        while ({ token = reader.nextTag(); token }() != -1) {
            when (token) {
			1 -> {
                v.url = ProtoAdapter.STRING.decode(reader)
            } 2 -> {
                v.content_format = ProtoAdapter.STRING.decode(reader)
            } 3 -> {
                v.dominant_color = ProtoAdapter.STRING.decode(reader)
            } 4 -> {
                v.height = ProtoAdapter.INT32.decode(reader)
            } else -> {
                  reader.readUnknownField(token)
            }
            
            }
        }

        // Pairs with beginMessage to close this message. The unknown fields it returns are
        // discarded.
        reader.endMessageAndGetUnknownFields(beginMessage)
        return v
    }

    @JvmStatic
    public fun encode(writer: ProtoWriter, v: ImageProto?): Unit? {
        // A null message writes nothing and yields null instead of Unit.
        if (v == null) return null
		
		ProtoAdapter.STRING.encodeWithTag(writer, 2, v.content_format)
		ProtoAdapter.STRING.encodeWithTag(writer, 3, v.dominant_color)
		ProtoAdapter.INT32.encodeWithTag(writer, 4, v.height)
		ProtoAdapter.STRING.encodeWithTag(writer, 1, v.url)
		ProtoAdapter.INT32.encodeWithTag(writer, 4, v.width)
		return Unit
	}

}
