/*
 * Gives the mapping layer what it needs for ProfileOnBoardingScreenInitData: new instances and
 * arrays, field copies, value equality and hashing, a readable dump, Parcel writing and reading,
 * and filling fields from JSON by name. The three fields are from, an enum, and the booleans
 * hideNavigation and isPopup. The Parcel carries no field names. So write and the Parcel read must
 * handle the fields in the same order: from, then hideNavigation, then isPopup.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.ProfileOnBoardingScreenInitData

class ProfileOnBoardingScreenInitDataObjectMap : ObjectMap<ProfileOnBoardingScreenInitData> {
  override fun create(): ProfileOnBoardingScreenInitData = ProfileOnBoardingScreenInitData()

  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ProfileOnBoardingScreenInitData>(size)

  /**
   * Copying references is enough here. from holds an enum constant and the other two fields are
   * plain booleans, so the copy shares no mutable state with the source.
   */
  override fun clone(objectFrom: Any): ProfileOnBoardingScreenInitData {
      objectFrom as ProfileOnBoardingScreenInitData
    val objectTo = create()
    objectTo.from = objectFrom.from
    objectTo.hideNavigation = objectFrom.hideNavigation
    objectTo.isPopup = objectFrom.isPopup
    return objectTo
  }

  override fun equals(obj1: BaseValue, obj2: Any): Boolean {
      obj1 as ProfileOnBoardingScreenInitData
      obj2 as ProfileOnBoardingScreenInitData
    // Objects.equals makes a null from match only another null.
    var eq = Objects.equals(obj1.from, obj2.from)
    eq = eq && obj1.hideNavigation == obj2.hideNavigation
    eq = eq && obj1.isPopup == obj2.isPopup
    return eq
  }

  /**
   * This is a 31-multiplier hash, and each boolean adds 1231 or 1237, as Boolean.hashCode does.
   * Take from as null and both flags false: the steps give 31, then 31*31+1237 = 2198, then
   * 2198*31+1237 = 69375.
   */
  override fun hashCode(obj: BaseValue): Int {
      obj as ProfileOnBoardingScreenInitData
    var hash = 1
    hash = (hash * 31) + Objects.hashCode(obj.from)
    hash = (hash * 31) + (if(obj.hideNavigation) 1231 else 1237)
    hash = (hash * 31) + (if(obj.isPopup) 1231 else 1237)
    return hash
  }

  override fun toString(obj: ProfileOnBoardingScreenInitData): String {
    val sb = StringBuilder()
    sb.append("{ ")
    sb.append("_class_=ru.valvonex.models.screen.initdata.ProfileOnBoardingScreenInitData").append(", ")
    sb.append("from=").append(Objects.toString(obj.from)).append(", ")
    sb.append("hideNavigation=").append(obj.hideNavigation).append(", ")
    sb.append("isPopup=").append(obj.isPopup)
    sb.append(" }")
    return sb.toString()
  }

  override fun write(obj: Any, parcel: Parcel) {
      obj as ProfileOnBoardingScreenInitData
    Serializer.writeEnum(parcel, obj.from)
    Serializer.writeBoolean(parcel, obj.hideNavigation)
    Serializer.writeBoolean(parcel, obj.isPopup)
  }

  /**
   * For each of the three known names, the parsed value is stored and true is returned. Any other
   * name returns false and leaves obj unchanged.
   */
  @Throws(IOException::class)
  override fun read(fieldName: String, obj: Any, jp: JsonParser, source: JsonNode?): Boolean {
      obj as ProfileOnBoardingScreenInitData
    when (fieldName) {
      "from" -> {
        obj.from = JacksonJsoner.readEnum(jp.getValueAsString(), ProfileOnBoardingScreenInitData.From::class.java)
        return true
      }

      "hideNavigation" -> {
        obj.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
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
      obj as ProfileOnBoardingScreenInitData
    obj.from = Serializer.readEnum(parcel, ProfileOnBoardingScreenInitData.From::class.java)
    obj.hideNavigation = Serializer.readBoolean(parcel)
    obj.isPopup = Serializer.readBoolean(parcel)
  }

  override fun getCurrentVersion(): Int = 1156151495

  override fun getFieldsParameter(): String? = null
}
