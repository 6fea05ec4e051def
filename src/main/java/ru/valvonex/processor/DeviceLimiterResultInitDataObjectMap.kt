/*
 * Maps a DeviceLimiterResultInitData between a binary Parcel, JSON read through a Jackson parser,
 * and in-memory copies, and gives it value equality and hashing over its six properties. write()
 * and the Parcel read() exchange the properties by position in one fixed order, so the two must
 * change together. The JSON read() is instead called by its caller with one key at a time.
 * create() and createArray() supply blank instances for a reader to fill.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.DeviceLimiterResultInitData

public class DeviceLimiterResultInitDataObjectMap : ObjectMap<DeviceLimiterResultInitData> {
  override fun getCurrentVersion(): Int {
    return -479615124
  }

  override fun getFieldsParameter(): String? {
    return null
  }

  override fun create(): Any {
    return DeviceLimiterResultInitData()
  }

  override fun createArray(size: Int): Array<out Any?> {
    return arrayOfNulls<DeviceLimiterResultInitData>(size)
  }

  /**
   * Reads four booleans, then an Int, then a String, in the order write() emits them. The Parcel
   * carries no property names, so reordering calls here without doing the same in write() would
   * put each value into the wrong property.
   */
  override fun read(objectToSet: Any, parcel: Parcel): Unit {
    val typedObject = objectToSet as DeviceLimiterResultInitData
    val map = Serializer.VERSION_MIGRATION_MAP
    typedObject.fromDisconnectUnused = parcel.readBoolean()
    typedObject.hideNavigation = parcel.readBoolean()
    typedObject.isNewFlow = parcel.readBoolean()
    typedObject.isPopup = parcel.readBoolean()
    typedObject.parentSectionRuleId = parcel.readInt()
    typedObject.parentSectionUiTitle = parcel.readString()
  }

  /**
   * Sets the one property named by the JSON key s from the parser's current token and returns
   * true. Any other key returns false and leaves the object untouched, which lets the caller tell
   * handled keys from unknown ones. The order of the branches has no effect.
   */
  override fun read(s: String, objectToSet: Any, parser: JsonParser, root: JsonNode): Boolean {
    val typedObject = objectToSet as DeviceLimiterResultInitData
    when (s) {
      "hideNavigation" -> {
        typedObject.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "fromDisconnectUnused" -> {
        typedObject.fromDisconnectUnused = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "isPopup" -> {
        typedObject.isPopup = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "parentSectionUiTitle" -> {
        // Jackson's getValueAsString() returns the token as text, and returns null for a JSON null
        // or for a non-scalar token such as an object or array.
        typedObject.parentSectionUiTitle = parser.getValueAsString()
        return true
      }
      "parentSectionRuleId" -> {
        typedObject.parentSectionRuleId = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "isNewFlow" -> {
        typedObject.isNewFlow = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      else -> return false
    }
  }

  override fun write(objectToWrite: Any, parcel: Parcel): Unit {
    val typedObject = objectToWrite as DeviceLimiterResultInitData
    val map = Serializer.VERSION_MIGRATION_MAP
    parcel.writeBoolean(typedObject.fromDisconnectUnused)
    parcel.writeBoolean(typedObject.hideNavigation)
    parcel.writeBoolean(typedObject.isNewFlow)
    parcel.writeBoolean(typedObject.isPopup)
    parcel.writeInt(typedObject.parentSectionRuleId)
    parcel.writeString(typedObject.parentSectionUiTitle)
  }

  /**
   * True only when all six properties match. The String comparison uses Kotlin ==, so two null
   * titles count as equal.
   */
  override fun equals(objectToGet: BaseValue, another: Any?): Boolean {
    val typedObject = objectToGet as DeviceLimiterResultInitData
    val typedAnother = another as DeviceLimiterResultInitData
    return typedObject.fromDisconnectUnused == typedAnother.fromDisconnectUnused && typedObject.hideNavigation == typedAnother.hideNavigation && typedObject.isNewFlow == typedAnother.isNewFlow && typedObject.isPopup == typedAnother.isPopup && typedObject.parentSectionRuleId == typedAnother.parentSectionRuleId && typedObject.parentSectionUiTitle == typedAnother.parentSectionUiTitle
  }

  override fun clone(objectToCopy: Any): Any {
    val typedObject = objectToCopy as DeviceLimiterResultInitData
    val clonedObject = DeviceLimiterResultInitData()
    clonedObject.fromDisconnectUnused = typedObject.fromDisconnectUnused
    clonedObject.hideNavigation = typedObject.hideNavigation
    clonedObject.isNewFlow = typedObject.isNewFlow
    clonedObject.isPopup = typedObject.isPopup
    clonedObject.parentSectionRuleId = typedObject.parentSectionRuleId
    clonedObject.parentSectionUiTitle = typedObject.parentSectionUiTitle
    return clonedObject
  }

  /**
   * Folds each property into a running value with multiplier 31, hashing booleans with 1231 and
   * 1237, the constants java.lang.Boolean.hashCode uses. Example: with fromDisconnectUnused true,
   * the first step gives 31*1+1231 = 1262. It reads the same properties as equals(), so equal
   * objects hash alike.
   */
  override fun hashCode(objectToGet: BaseValue): Int {
    val typedObject = objectToGet as DeviceLimiterResultInitData
    var result = 1
    result = 31 * result + if (typedObject.fromDisconnectUnused) 1231 else 1237
    result = 31 * result + if (typedObject.hideNavigation) 1231 else 1237
    result = 31 * result + if (typedObject.isNewFlow) 1231 else 1237
    result = 31 * result + if (typedObject.isPopup) 1231 else 1237
    result = 31 * result + typedObject.parentSectionRuleId
    result = 31 * result + (typedObject.parentSectionUiTitle?.hashCode() ?: 0)
    return result
  }
}
