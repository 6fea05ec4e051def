/*
 * Converts BaseImage, an image record made of three ints and five strings, to and from a Parcel
 * and JSON, and supplies copy, equality and hash operations for it. The parcel read and write use
 * the same alphabetical field order: contentFormat, dominantColor, height, id, lang, type, url,
 * width. The JSON read matches keys in snake_case for the two compound fields, content_format and
 * dominant_color, and by the plain name for the rest, returning false for unknown keys. equals and
 * hashCode both go over all eight fields and treat nulls consistently, adding 0 to the hash for a
 * null.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage

class BaseImageObjectMap: ObjectMap<BaseImage?> {
  @Throws(Exception::class)
  override fun read(
    baseValue: Any?,
    parcel: Parcel?,
  ) {
    baseValue as BaseImage
    // readString then readInt in this exact order; any change must be made in write too.
    baseValue.contentFormat = parcel!!.readString()
    baseValue.dominantColor = parcel.readString()
    baseValue.height = parcel.readInt()
    baseValue.id = parcel.readInt()
    baseValue.lang = parcel.readString()
    baseValue.type = parcel.readString()
    baseValue.url = parcel.readString()
    baseValue.width = parcel.readInt()
  }

  @Throws(Exception::class)
  override fun read(
    name: String?,
    baseValue: Any?,
    jsonParser: JsonParser?,
    jsonNode: JsonNode?,
  ): Boolean {
    baseValue as BaseImage
    return when (name) {
      "height" -> {
        // Integers go through JacksonJsoner.tryParseInteger, while strings are taken straight from
        // the parser's current value.
        baseValue.height = JacksonJsoner.tryParseInteger(jsonParser)
        true
      }
      "id" -> {
        baseValue.id = JacksonJsoner.tryParseInteger(jsonParser)
        true
      }
      "url" -> {
        baseValue.url = jsonParser!!.valueAsString
        true
      }
      "lang" -> {
        baseValue.lang = jsonParser!!.valueAsString
        true
      }
      "type" -> {
        baseValue.type = jsonParser!!.valueAsString
        true
      }
      "width" -> {
        baseValue.width = JacksonJsoner.tryParseInteger(jsonParser)
        true
      }
      "content_format" -> {
        // The JSON key here is content_format, not the property name contentFormat.
        baseValue.contentFormat = jsonParser!!.valueAsString
        true
      }
      "dominant_color" -> {
        baseValue.dominantColor = jsonParser!!.valueAsString
        true
      }
      else -> {
        false
      }
    }
  }

  override fun clone(baseValue: Any?): Any {
    baseValue as BaseImage
    val clone = BaseImage()
    // A field-by-field copy; the strings and boxed ints are shared references, which is harmless
    // because both kinds are immutable.
    clone.contentFormat = baseValue.contentFormat
    clone.dominantColor = baseValue.dominantColor
    clone.height = baseValue.height
    clone.id = baseValue.id
    clone.lang = baseValue.lang
    clone.type = baseValue.type
    clone.url = baseValue.url
    clone.width = baseValue.width
    return clone
  }

  override fun create(): Any = BaseImage()

  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BaseImage>(size)

  override fun equals(
    baseValue: BaseValue?,
    other: Any?,
  ): Boolean {
    baseValue as BaseImage
    other as BaseImage
    // == is null-safe in Kotlin, so fields that are null on both sides count as equal.
    return baseValue.contentFormat == other.contentFormat && baseValue.dominantColor == other.dominantColor && baseValue.height == other.height && baseValue.id == other.id && baseValue.lang == other.lang && baseValue.type == other.type && baseValue.url == other.url && baseValue.width == other.width
  }

  override fun getCurrentVersion(): Int = 1060236776

  /**
   * Returns the two JSON keys whose spelling differs from the property names, as one
   * comma-separated string.
   */
  override fun getFieldsParameter(): String? = "content_format,dominant_color"

  override fun hashCode(baseValue: BaseValue?): Int {
    baseValue as BaseImage
    var hash = 1
    hash = hash * 31 + if (baseValue.contentFormat != null) baseValue.contentFormat.hashCode() else 0
    hash = hash * 31 + if (baseValue.dominantColor != null) baseValue.dominantColor.hashCode() else 0
    // A null height, id or width adds 0, the same as a real 0, so those two cases hash alike even
    // though equals tells them apart.
    hash = hash * 31 + (baseValue.height ?: 0)
    hash = hash * 31 + (baseValue.id ?: 0)
    hash = hash * 31 + if (baseValue.lang != null) baseValue.lang.hashCode() else 0
    hash = hash * 31 + if (baseValue.type != null) baseValue.type.hashCode() else 0
    hash = hash * 31 + if (baseValue.url != null) baseValue.url.hashCode() else 0
    hash = hash * 31 + (baseValue.width ?: 0)
    return hash
  }

  @Throws(Exception::class)
  override fun write(
    baseValue: Any?,
    parcel: Parcel?,
  ) {
    baseValue as BaseImage
    parcel!!.writeString(baseValue.contentFormat)
    parcel.writeString(baseValue.dominantColor)
    // height, id and width must be non-null here, because !! throws a NullPointerException
    // otherwise; the string fields may be null.
    parcel.writeInt(baseValue.height!!)
    parcel.writeInt(baseValue.id!!)
    parcel.writeString(baseValue.lang)
    parcel.writeString(baseValue.type)
    parcel.writeString(baseValue.url)
    parcel.writeInt(baseValue.width!!)
  }
}
