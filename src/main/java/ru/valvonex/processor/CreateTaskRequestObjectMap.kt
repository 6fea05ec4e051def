/*
 * Maps CreateTaskRequest to and from a binary Parcel, JSON fields and copies, and gives it value
 * equality and hashing. The Parcel read and write both go through the four string fields in the
 * same alphabetical order, so what write produces can be read back. JSON input comes one key per
 * call through the keyed read, so the order of keys in the document does not matter.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.createTask.CreateTaskRequest

public class CreateTaskRequestObjectMap : ObjectMap<CreateTaskRequest> {
  public override fun getFieldsParameter(): String? = null

  /**
   * A fixed constant reported as this map's version; every call returns the same number.
   */
  public override fun getCurrentVersion(): Int = 1473595660

  public override fun read(
    o: Any,
    `in`: Parcel,
  ) {
    o as CreateTaskRequest
    // Keep the order description, email, phone, subject the same here and in write; reordering one
    // side puts each later value into the wrong field.
    o.description = `in`.readString()
    o.email = `in`.readString()
    o.phone = `in`.readString()
    o.subject = `in`.readString()
  }

  public override fun create(): Any = CreateTaskRequest()

  public override fun read(
    s: String,
    o: Any,
    parser: JsonParser,
    treeNode: JsonNode?,
  ): Boolean {
    o as CreateTaskRequest
    // Any other key returns false and leaves the object unchanged.
    when (s) {
      "subject" -> {
        o.subject = parser.valueAsString
        return true
      }
      "description" -> {
        o.description = parser.valueAsString
        return true
      }
      "email" -> {
        o.email = parser.valueAsString
        return true
      }
      "phone" -> {
        o.phone = parser.valueAsString
        return true
      }
      else -> return false
    }
  }

  public override fun write(
    o: Any,
    out: Parcel,
  ) {
    o as CreateTaskRequest
    out.writeString(o.description)
    out.writeString(o.email)
    out.writeString(o.phone)
    out.writeString(o.subject)
  }

  public override fun equals(value: BaseValue, o: Any?): Boolean {
    value as CreateTaskRequest
    o as CreateTaskRequest
    return value.description == o.description &&
        value.email == o.email &&
        value.phone == o.phone &&
        value.subject == o.subject
  }

  public override fun hashCode(value: BaseValue): Int {
    value as CreateTaskRequest
    // Starts at 31 and multiplies by 31 at each step over the same fields that equals compares,
    // with null counting as 0. With all four fields null the result goes 31, 961, 29791, 923521.
    var result = 31
    result += (value.description?.hashCode() ?: 0)
    result = 31 * result + (value.email?.hashCode() ?: 0)
    result = 31 * result + (value.phone?.hashCode() ?: 0)
    result = 31 * result + (value.subject?.hashCode() ?: 0)
    return result
  }

  @Suppress("UNCHECKED_CAST")
  public override fun createArray(size: Int): Array<out Any?> =
      arrayOfNulls<CreateTaskRequest>(size) as Array<Any?>

  public override fun clone(o: Any): Any {
    o as CreateTaskRequest
    val n = CreateTaskRequest()
    n.description = o.description
    n.email = o.email
    n.phone = o.phone
    n.subject = o.subject
    return n
  }
}
