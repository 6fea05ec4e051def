/*
 * Maps PromotionInitData, two booleans (hideNavigation and isPopup) around an Int id, for copying,
 * comparison, hashing, printing, Parcel transfer and JSON filling. The booleans go through
 * Serializer, while the id uses the Parcel's own writeInt and readInt. The Parcel order is
 * hideNavigation, id, isPopup. Write and the Parcel read must match it exactly, or a value lands
 * in the wrong field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.PromotionInitData

class PromotionInitDataObjectMap : ObjectMap<PromotionInitData> {
  override fun create(): PromotionInitData = PromotionInitData()

  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PromotionInitData>(size)

  /**
   * Every field holds a primitive value, so copying field by field gives an object independent of
   * the source.
   */
  override fun clone(objectFrom: Any): PromotionInitData {
      objectFrom as PromotionInitData
    val objectTo = create()
    objectTo.hideNavigation = objectFrom.hideNavigation
    objectTo.id = objectFrom.id
    objectTo.isPopup = objectFrom.isPopup
    return objectTo
  }

  override fun equals(obj1: BaseValue, obj2: Any): Boolean {
      obj1 as PromotionInitData
      obj2 as PromotionInitData
    var eq = obj1.hideNavigation == obj2.hideNavigation
    eq = eq && obj1.id == obj2.id
    eq = eq && obj1.isPopup == obj2.isPopup
    return eq
  }

  /**
   * Take hideNavigation true, id 7 and isPopup false. The steps give 1*31+1231 = 1262, then
   * 1262*31+7 = 39129, then 39129*31+1237 = 1214236.
   */
  override fun hashCode(obj: BaseValue): Int {
      obj as PromotionInitData
    var hash = 1
    hash = (hash * 31) + (if(obj.hideNavigation) 1231 else 1237)
    hash = (hash * 31) + obj.id
    hash = (hash * 31) + (if(obj.isPopup) 1231 else 1237)
    return hash
  }

  override fun toString(obj: PromotionInitData): String {
    val sb = StringBuilder()
    sb.append("{ ")
    sb.append("_class_=ru.valvonex.models.screen.initdata.PromotionInitData").append(", ")
    sb.append("hideNavigation=").append(obj.hideNavigation).append(", ")
    sb.append("id=").append(obj.id).append(", ")
    sb.append("isPopup=").append(obj.isPopup)
    sb.append(" }")
    return sb.toString()
  }

  override fun write(obj: Any, parcel: Parcel) {
      obj as PromotionInitData
    Serializer.writeBoolean(parcel, obj.hideNavigation)
    parcel.writeInt(obj.id)
    Serializer.writeBoolean(parcel, obj.isPopup)
  }

  /**
   * Handles the three property names and returns true. For any other name nothing is set and false
   * is returned.
   */
  @Throws(IOException::class)
  override fun read(fieldName: String, obj: Any, jp: JsonParser, source: JsonNode?): Boolean {
      obj as PromotionInitData
    when (fieldName) {
      "hideNavigation" -> {
        obj.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
        return true
      }

      "id" -> {
        obj.id = JacksonJsoner.tryParseInteger(jp)
        return true
      }

      "isPopup" -> {
        obj.isPopup = JacksonJsoner.tryParseBoolean(jp)
        return true
      }
    }
    return false
  }

  override fun read(obj: Any, parcel: Parcel) {
      obj as PromotionInitData
    obj.hideNavigation = Serializer.readBoolean(parcel)
    obj.id = parcel.readInt()
    obj.isPopup = Serializer.readBoolean(parcel)
  }

  override fun getCurrentVersion(): Int = 895712961

  /**
   * Returns null, so no fields string is given for this type, unlike the two category maps.
   */
  override fun getFieldsParameter(): String? = null
}
