/*
 * Converts MetaGenreItemState between a new instance, a copy, a Parcel and JSON, and defines its
 * value equality and hash. Its fields are three strings (icon, imageUrl, title), an int id and a
 * boolean isChecked. The parcel writer and reader use one shared order and matching types. JSON
 * input is matched by field name, with the id and the flag parsed through JacksonJsoner.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.MetaGenreItemState

public class MetaGenreItemStateObjectMap : ObjectMap<MetaGenreItemState> {
  override fun getCurrentVersion(): Int = -57646107

  override fun getFieldsParameter(): String? = null

  override fun create(): Any = MetaGenreItemState()

  /**
   * The array keeps MetaGenreItemState as its runtime component type even after the cast to
   * Array<Any?>.
   */
  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<MetaGenreItemState>(size) as Array<Any?>

  override fun clone(objToClone: Any): Any {
    objToClone as MetaGenreItemState
    val obj = MetaGenreItemState()
    obj.icon = objToClone.icon
    obj.id = objToClone.id
    obj.imageUrl = objToClone.imageUrl
    obj.isChecked = objToClone.isChecked
    obj.title = objToClone.title
    return obj
  }

  /**
   * Each write call must be paired with a read of the same type in the same position: a string,
   * then an int, a string, a boolean and a string.
   */
  override fun write(objToWrite: Any, parcel: Parcel) {
    objToWrite as MetaGenreItemState
    parcel.writeString(objToWrite.icon)
    parcel.writeInt(objToWrite.id)
    parcel.writeString(objToWrite.imageUrl)
    parcel.writeBoolean(objToWrite.isChecked)
    parcel.writeString(objToWrite.title)
  }

  override fun read(objToRead: Any, parcel: Parcel) {
    objToRead as MetaGenreItemState
    val obj = objToRead
    obj.icon = parcel.readString()
    obj.id = parcel.readInt()
    obj.imageUrl = parcel.readString()
    obj.isChecked = parcel.readBoolean()
    obj.title = parcel.readString()
  }

  /**
   * Returns true for the five field names it knows and false for any other name, leaving the
   * object unchanged. The node argument is not used here.
   */
  override fun read(
    fieldName: String,
    objToRead: Any,
    parser: JsonParser,
    node: JsonNode,
  ): Boolean {
    objToRead as MetaGenreItemState
    val obj = objToRead
    when (fieldName) {
      "imageUrl" -> {
        obj.imageUrl = parser.valueAsString
        return true
      }
      "id" -> {
        obj.id = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "icon" -> {
        obj.icon = parser.valueAsString
        return true
      }
      "title" -> {
        obj.title = parser.valueAsString
        return true
      }
      "isChecked" -> {
        obj.isChecked = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
    }
    return false
  }

  override fun equals(value1: BaseValue, value2: Any): Boolean {
    value1 as MetaGenreItemState
    value2 as MetaGenreItemState
    return Objects.equals(value1.icon, value2.icon) && value1.id == value2.id &&
        Objects.equals(value1.imageUrl, value2.imageUrl) && value1.isChecked ==
        value2.isChecked && Objects.equals(value1.title, value2.title)
  }

  /**
   * For all-null strings, id 0 and isChecked false, the steps give 31, then 961, 29791, 29791 * 31
   * + 1237 = 924758, and finally 924758 * 31 = 28667498.
   */
  override fun hashCode(value: BaseValue): Int {
    value as MetaGenreItemState
    var result = 1
    result = 31 * result + Objects.hashCode(value.icon)
    result = 31 * result + value.id
    result = 31 * result + Objects.hashCode(value.imageUrl)
    result = 31 * result + (if (value.isChecked) 1231 else 1237)
    result = 31 * result + Objects.hashCode(value.title)
    return result
  }
}
