/*
 * Maps DetailRateItemState, a rating entry with an id, name, value, weight, background color and
 * enabled flag, between Parcel bytes, JSON fields and copies, plus equality and hashing. The six
 * fields are written and read in one fixed order: two ints, a boolean, a string, then two ints.
 * Read and write must keep that order in step.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.DetailRateItemState

class DetailRateItemStateObjectMap : ObjectMap<DetailRateItemState> {
  override fun read(o: Any, parcel: Parcel) {
    val output = o as DetailRateItemState
    output.backgroundColor = parcel.readInt()
    output.id = parcel.readInt()
    output.isEnabled = parcel.readBoolean()
    output.name = parcel.readString()
    output.value = parcel.readInt()
    output.weight = parcel.readInt()
  }

  override fun read(
    fieldName: String,
    o: Any,
    jp: JsonParser,
    node: JsonNode
  ): Boolean {
    val output = o as DetailRateItemState
    // Keys are the camelCase property names, and backgroundColor is parsed as a plain integer like
    // the other int fields.
    when (fieldName) {
      "backgroundColor" -> output.backgroundColor = JacksonJsoner.tryParseInteger(jp)
      "id" -> output.id = JacksonJsoner.tryParseInteger(jp)
      "isEnabled" -> output.isEnabled = JacksonJsoner.tryParseBoolean(jp)
      "name" -> output.name = jp.valueAsString
      "value" -> output.value = JacksonJsoner.tryParseInteger(jp)
      "weight" -> output.weight = JacksonJsoner.tryParseInteger(jp)
      else -> return false
    }

    return true
  }

  /**
   * Every field is a primitive or a string, so assigning them yields an independent copy.
   */
  override fun clone(o: Any): Any {
    val value = o as DetailRateItemState
    val output = DetailRateItemState()
    output.backgroundColor = value.backgroundColor
    output.id = value.id
    output.isEnabled = value.isEnabled
    output.name = value.name
    output.value = value.value
    output.weight = value.weight
    return output
  }

  override fun create(): Any {
    return DetailRateItemState()
  }

  override fun createArray(size: Int): Array<out Any?> {
    return arrayOfNulls<DetailRateItemState>(size)
  }

  override fun equals(o1: BaseValue, o2: Any): Boolean {
    val value1 = o1 as DetailRateItemState
    val value2 = o2 as DetailRateItemState
    return (value1.backgroundColor == value2.backgroundColor && value1.id == value2.id && value1.isEnabled == value2.isEnabled && value1.name == value2.name && value1.value == value2.value && value1.weight == value2.weight)
  }

  override fun getCurrentVersion(): Int {
    return -1771356977
  }

  /**
   * Returns null, so this type has no fields list.
   */
  override fun getFieldsParameter(): String? {
    val fieldsParameter = null
    return fieldsParameter
  }

  override fun hashCode(o: BaseValue): Int {
    val value = o as DetailRateItemState
    // Example: all ints 0, isEnabled true, name null gives 31 * 31 = 961, times 31 plus 1231 is
    // 31022, times 31 is 961682, then two more rounds of times 31 with zeros give 924176402.
    return (((((((value.backgroundColor + 31) * 31 + value.id) * 31 + (if (value.isEnabled) 1231 else 1237)) * 31 + Objects.hashCode(value.name)) * 31 + value.value) * 31 + value.weight))
  }

  override fun write(o: Any, parcel: Parcel) {
    val value = o as DetailRateItemState
    parcel.writeInt(value.backgroundColor)
    parcel.writeInt(value.id)
    parcel.writeBoolean(value.isEnabled)
    parcel.writeString(value.name)
    parcel.writeInt(value.value)
    parcel.writeInt(value.weight)
  }
}
