/*
 * Gives the mapping layer what it needs for a MetaAdditionalItemState: a new instance, a copy, a
 * binary form on a Parcel, filling from JSON field by field, and value equality with a matching
 * hash. Every method works on the same four string values: duration, fullMetaAdditional, restrict
 * and year. Nothing in the parcel stream names a field, so the writer and the reader must visit
 * the fields in the same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.main.MetaAdditionalItemState

public class MetaAdditionalItemStateObjectMap : ObjectMap<MetaAdditionalItemState> {
  override fun getCurrentVersion(): Int = 1473595660

  override fun getFieldsParameter(): String? = null

  override fun create(): Any = MetaAdditionalItemState()

  /**
   * The cast changes only the static type. At run time the array's component type is still
   * MetaAdditionalItemState, so storing any other type in it throws ArrayStoreException.
   */
  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<MetaAdditionalItemState>(size) as Array<Any?>

  /**
   * Strings are immutable, so copying the references gives a copy whose fields can be reassigned
   * without affecting the source.
   */
  override fun clone(objToClone: Any): Any {
    objToClone as MetaAdditionalItemState
    val obj = MetaAdditionalItemState()
    obj.duration = objToClone.duration
    obj.fullMetaAdditional = objToClone.fullMetaAdditional
    obj.restrict = objToClone.restrict
    obj.year = objToClone.year
    return obj
  }

  override fun write(objToWrite: Any, parcel: Parcel) {
    objToWrite as MetaAdditionalItemState
    parcel.writeString(objToWrite.duration)
    parcel.writeString(objToWrite.fullMetaAdditional)
    parcel.writeString(objToWrite.restrict)
    parcel.writeString(objToWrite.year)
  }

  /**
   * Reads the fields in exactly the order that write uses. If two of these lines were swapped, one
   * value would silently land in another field.
   */
  override fun read(objToRead: Any, parcel: Parcel) {
    objToRead as MetaAdditionalItemState
    val obj = objToRead
    obj.duration = parcel.readString()
    obj.fullMetaAdditional = parcel.readString()
    obj.restrict = parcel.readString()
    obj.year = parcel.readString()
  }

  /**
   * Handles one JSON field name per call. It returns true when it consumes the name and false when
   * it leaves an unknown name to the caller. The node argument is not used here.
   */
  override fun read(
    fieldName: String,
    objToRead: Any,
    parser: JsonParser,
    node: JsonNode,
  ): Boolean {
    objToRead as MetaAdditionalItemState
    val obj = objToRead
    when (fieldName) {
      "duration" -> {
        obj.duration = parser.valueAsString
        return true
      }
      "restrict" -> {
        obj.restrict = parser.valueAsString
        return true
      }
      "year" -> {
        obj.year = parser.valueAsString
        return true
      }
      "fullMetaAdditional" -> {
        obj.fullMetaAdditional = parser.valueAsString
        return true
      }
    }
    return false
  }

  override fun equals(value1: BaseValue, value2: Any): Boolean {
    value1 as MetaAdditionalItemState
    value2 as MetaAdditionalItemState
    return Objects.equals(value1.duration, value2.duration) &&
        Objects.equals(value1.fullMetaAdditional, value2.fullMetaAdditional) &&
        Objects.equals(value1.restrict, value2.restrict) &&
        Objects.equals(value1.year, value2.year)
  }

  /**
   * When all four fields are null, each step adds 0 and the result is 31^4 = 923521. Objects that
   * are equal under equals hash the same, because both methods read the same fields.
   */
  override fun hashCode(value: BaseValue): Int {
    value as MetaAdditionalItemState
    var result = 1
    result = 31 * result + Objects.hashCode(value.duration)
    result = 31 * result + Objects.hashCode(value.fullMetaAdditional)
    result = 31 * result + Objects.hashCode(value.restrict)
    result = 31 * result + Objects.hashCode(value.year)
    return result
  }
}
