/*
 * Handles MetaGenreImage, which holds two string fields, content_format and url. It creates,
 * copies, writes to and reads from a Parcel, reads JSON, and gives value equality and a hash. The
 * parcel writer and reader share one order: content_format first, then url. The MetaGenre map
 * passes this class as the element type of its background array.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.metagenre.MetaGenreImage

public class MetaGenreImageObjectMap : ObjectMap<MetaGenreImage> {
  override fun getCurrentVersion(): Int = -185892020

  /**
   * The maps that return null give no field list. This one instead names both of its JSON fields
   * in a single comma-separated string.
   */
  override fun getFieldsParameter(): String? = "content_format,url"

  override fun create(): Any = MetaGenreImage()

  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<MetaGenreImage>(size) as Array<Any?>

  override fun clone(objToClone: Any): Any {
    objToClone as MetaGenreImage
    val obj = MetaGenreImage()
    obj.content_format = objToClone.content_format
    obj.url = objToClone.url
    return obj
  }

  override fun write(objToWrite: Any, parcel: Parcel) {
    objToWrite as MetaGenreImage
    parcel.writeString(objToWrite.content_format)
    parcel.writeString(objToWrite.url)
  }

  /**
   * Reads in the same order that write uses. Nothing in the stream marks which string belongs to
   * which field.
   */
  override fun read(objToRead: Any, parcel: Parcel) {
    objToRead as MetaGenreImage
    val obj = objToRead
    obj.content_format = parcel.readString()
    obj.url = parcel.readString()
  }

  override fun read(
    fieldName: String,
    objToRead: Any,
    parser: JsonParser,
    node: JsonNode,
  ): Boolean {
    objToRead as MetaGenreImage
    val obj = objToRead
    when (fieldName) {
      "content_format" -> {
        obj.content_format = parser.valueAsString
        return true
      }
      "url" -> {
        obj.url = parser.valueAsString
        return true
      }
    }
    return false
  }

  override fun equals(value1: BaseValue, value2: Any): Boolean {
    value1 as MetaGenreImage
    value2 as MetaGenreImage
    return Objects.equals(value1.content_format, value2.content_format) &&
        Objects.equals(value1.url, value2.url)
  }

  /**
   * When both fields are null, the result is 31 * (31 * 1 + 0) + 0 = 961.
   */
  override fun hashCode(value: BaseValue): Int {
    value as MetaGenreImage
    var result = 1
    result = 31 * result + Objects.hashCode(value.content_format)
    result = 31 * result + Objects.hashCode(value.url)
    return result
  }
}
