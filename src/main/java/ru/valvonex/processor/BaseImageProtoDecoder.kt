/*
 * Decodes BaseImage from protobuf with Wire's ProtoReader and encodes it with ProtoWriter, one tag
 * number per field. Tags 1 through 8 map to id, url, contentFormat, dominantColor, height, width,
 * type and lang, and encode writes each field under the same tag that decode reads it from.
 * Decoding loops over tags until the reader reports the end of the message and skips any tag it
 * does not know. The override methods required by ProtoDecoder forward to the two JvmStatic
 * functions.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage

object BaseImageProtoDecoder: ProtoDecoder<BaseImage?> {
    /** The decoded value typed as BaseImage, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): BaseImage = decode(reader) as BaseImage

  /**
   * Every call goes through decodeImage, so a fresh BaseImage is built each time.
   */
  override fun decode(reader: ProtoReader?): BaseImage = decodeImage(reader)

  /**
   * The cast picks the BaseImage overload below; a value of another type throws
   * ClassCastException.
   */
  override fun encode(
    writer: ProtoWriter?,
    baseValue: BaseValue?,
  ): Unit? = encode(writer, baseValue as BaseImage?)

  @JvmStatic
  @Throws(IOException::class)
  fun decodeImage(reader: ProtoReader?): BaseImage {
    val baseValue = BaseImage()
    // The token from beginMessage must be passed back to endMessageAndGetUnknownFields to close
    // this message.
    val token = reader!!.beginMessage()
    var tag = reader.nextTag()
    // nextTag returns -1 at the end of the message, which stops the loop.
    while (tag != -1) {
      when (tag) {
        1 -> baseValue.id = ProtoAdapter.INT32.decode(reader)
        2 -> baseValue.url = ProtoAdapter.STRING.decode(reader)
        3 -> baseValue.contentFormat = ProtoAdapter.STRING.decode(reader)
        4 -> baseValue.dominantColor = ProtoAdapter.STRING.decode(reader)
        5 -> baseValue.height = ProtoAdapter.INT32.decode(reader)
        6 -> baseValue.width = ProtoAdapter.INT32.decode(reader)
        7 -> baseValue.type = ProtoAdapter.STRING.decode(reader)
        8 -> baseValue.lang = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
      tag = reader.nextTag()
    }
    // The unknown fields returned here are discarded; the fields that were read are kept in
    // baseValue.
    reader.endMessageAndGetUnknownFields(token)
    return baseValue
  }

  @JvmStatic
  @Throws(IOException::class)
  fun encode(
    writer: ProtoWriter?,
    baseValue: BaseImage?,
  ): Unit? {
    // A null image writes nothing and returns null, while a non-null one returns Unit.
    if (baseValue != null) {
      // Wire skips null values in encodeWithTag, so a null field is simply left out of the output.
      ProtoAdapter.STRING.encodeWithTag(writer!!, 3, baseValue.contentFormat)
      ProtoAdapter.STRING.encodeWithTag(writer, 4, baseValue.dominantColor)
      ProtoAdapter.INT32.encodeWithTag(writer, 5, baseValue.height)
      ProtoAdapter.INT32.encodeWithTag(writer, 1, baseValue.id)
      ProtoAdapter.STRING.encodeWithTag(writer, 8, baseValue.lang)
      ProtoAdapter.STRING.encodeWithTag(writer, 7, baseValue.type)
      ProtoAdapter.STRING.encodeWithTag(writer, 2, baseValue.url)
      ProtoAdapter.INT32.encodeWithTag(writer, 6, baseValue.width)
      return Unit
    }
    return null
  }
}
