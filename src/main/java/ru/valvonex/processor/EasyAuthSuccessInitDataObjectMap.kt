/*
 * Converts EasyAuthSuccessInitData, three boolean flags, to and from JSON and a parcel, and
 * supplies copy, equality and hashing over those same flags. A fresh instance comes from create
 * and JSON fills it key by key. The parcel path relies on read and write touching hideNavigation,
 * isChild and isPopup in one fixed order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.EasyAuthSuccessInitData

@StabilityInferred(parameters = 0)
class EasyAuthSuccessInitDataObjectMap : ObjectMap<EasyAuthSuccessInitData> {
  override fun getFieldsParameter(): String? = null

  override fun getCurrentVersion(): Int = 2098364217

  override fun create(): EasyAuthSuccessInitData = EasyAuthSuccessInitData()

  override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<EasyAuthSuccessInitData>(i)

  /**
   * Each recognised key parses its value through JacksonJsoner.tryParseBoolean; an unrecognised
   * key returns false without changing the object.
   */
  override fun read(s: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
      o as EasyAuthSuccessInitData
    when(s) {
      "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
      "isChild" -> o.isChild = JacksonJsoner.tryParseBoolean(jp)
      "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(jp)
      else -> return false
    }
    return true
  }

  override fun read(model: Any, parcel: Parcel) {
      model as EasyAuthSuccessInitData
    model.hideNavigation = parcel.readBoolean()
    model.isChild = parcel.readBoolean()
    model.isPopup = parcel.readBoolean()
  }

  override fun write(model: Any, parcel: Parcel) {
      model as EasyAuthSuccessInitData
    parcel.writeBoolean(model.hideNavigation)
    parcel.writeBoolean(model.isChild)
    parcel.writeBoolean(model.isPopup)
  }

  override fun clone(src: Any): EasyAuthSuccessInitData {
      src as EasyAuthSuccessInitData
    val instance = EasyAuthSuccessInitData()
    instance.hideNavigation = src.hideNavigation
    instance.isChild = src.isChild
    instance.isPopup = src.isPopup
    return instance
  }

  override fun equals(value1: BaseValue, value2: Any): Boolean {
    value1 as EasyAuthSuccessInitData
    value2 as EasyAuthSuccessInitData
    return value1.hideNavigation == value2.hideNavigation && value1.isChild == value2.isChild && value1.isPopup == value2.isPopup
  }

  /**
   * Folds the three flags in field order, as Objects.hash does. With all of them false, 31 + 1237
   * = 1268, then 1268 * 31 + 1237 = 40545, then 40545 * 31 + 1237 = 1258132.
   */
  override fun hashCode(value: BaseValue): Int {
    value as EasyAuthSuccessInitData
    return Objects.hash(value.hideNavigation, value.isChild, value.isPopup)
  }
}
