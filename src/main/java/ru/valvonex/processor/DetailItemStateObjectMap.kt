/*
 * Handles DetailItemState, a screen item with an icon, a text and a unique id, across Parcel
 * bytes, JSON fields and copies, with matching equality and hashing. The parcel order is int,
 * string, long in both read and write.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.DetailItemState

class DetailItemStateObjectMap : ObjectMap<DetailItemState> {
  override fun read(o: Any, parcel: Parcel) {
    val output = o as DetailItemState
    output.icon = parcel.readInt()
    output.text = parcel.readString()
    output.uniqueId = parcel.readLong()
  }

  override fun read(
    fieldName: String,
    o: Any,
    jp: JsonParser,
    node: JsonNode
  ): Boolean {
    val output = o as DetailItemState
    // Keys match the property names in camelCase, e.g. uniqueId.
    when (fieldName) {
      "icon" -> output.icon = JacksonJsoner.tryParseInteger(jp)
      "text" -> output.text = jp.valueAsString
      "uniqueId" -> output.uniqueId = JacksonJsoner.tryParseLong(jp)
      else -> return false
    }

    return true
  }

  override fun clone(o: Any): Any {
    val value = o as DetailItemState
    val output = DetailItemState()
    output.icon = value.icon
    output.text = value.text
    output.uniqueId = value.uniqueId
    return output
  }

  override fun create(): Any {
    return DetailItemState()
  }

  override fun createArray(size: Int): Array<out Any?> {
    return arrayOfNulls<DetailItemState>(size)
  }

  override fun equals(o1: BaseValue, o2: Any): Boolean {
    val value1 = o1 as DetailItemState
    val value2 = o2 as DetailItemState
    return (value1.icon == value2.icon && value1.text == value2.text && value1.uniqueId == value2.uniqueId)
  }

  override fun getCurrentVersion(): Int {
    return 1845267277
  }

  /**
   * Returns null, so this state type has no fields list.
   */
  override fun getFieldsParameter(): String? {
    val fieldsParameter = null
    return fieldsParameter
  }

  override fun hashCode(o: BaseValue): Int {
    val value = o as DetailItemState
    // Example: icon 0, text null, uniqueId 5 gives 31 * 31 = 961, plus 0, times 31 is 29791, plus
    // 5 is 29796.
    return ((value.icon + 31) * 31 + Objects.hashCode(value.text)) * 31 + value.uniqueId.toInt()
  }

  override fun write(o: Any, parcel: Parcel) {
    val value = o as DetailItemState
    parcel.writeInt(value.icon)
    parcel.writeString(value.text)
    parcel.writeLong(value.uniqueId)
  }
}
