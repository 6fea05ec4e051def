/*
 * Converts a DeviceLimiterResultState, which holds three nullable strings, to and from a Parcel
 * and JSON, and gives it value equality, hashing and copying. write() and the Parcel read() share
 * the positional order buttonText, subtitle, title. The JSON read() picks a property by key
 * instead.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.DeviceLimiterResultState

public class DeviceLimiterResultStateObjectMap : ObjectMap<DeviceLimiterResultState> {
  override fun getCurrentVersion(): Int {
    return -1764861954
  }

  override fun getFieldsParameter(): String? {
    return null
  }

  override fun create(): Any {
    return DeviceLimiterResultState()
  }

  override fun createArray(size: Int): Array<out Any?> {
    return arrayOfNulls<DeviceLimiterResultState>(size)
  }

  /**
   * Order must match write(). Because these are three strings in a row with no names, reordering
   * only one side would swap the texts rather than fail.
   */
  override fun read(objectToSet: Any, parcel: Parcel): Unit {
    val typedObject = objectToSet as DeviceLimiterResultState
    typedObject.buttonText = parcel.readString()
    typedObject.subtitle = parcel.readString()
    typedObject.title = parcel.readString()
  }

  override fun read(s: String, objectToSet: Any, parser: JsonParser, root: JsonNode): Boolean {
    val typedObject = objectToSet as DeviceLimiterResultState
    when (s) {
      "buttonText" -> {
        typedObject.buttonText = parser.getValueAsString()
        return true
      }
      "subtitle" -> {
        typedObject.subtitle = parser.getValueAsString()
        return true
      }
      "title" -> {
        typedObject.title = parser.getValueAsString()
        return true
      }
      else -> return false
    }
  }

  override fun write(objectToWrite: Any, parcel: Parcel): Unit {
    val typedObject = objectToWrite as DeviceLimiterResultState
    parcel.writeString(typedObject.buttonText)
    parcel.writeString(typedObject.subtitle)
    parcel.writeString(typedObject.title)
  }

  override fun equals(objectToGet: BaseValue, another: Any?): Boolean {
    val typedObject = objectToGet as DeviceLimiterResultState
    val typedAnother = another as DeviceLimiterResultState
    return typedObject.buttonText == typedAnother.buttonText && typedObject.subtitle == typedAnother.subtitle && typedObject.title == typedAnother.title
  }

  /**
   * The new instance receives the same String references. Strings are immutable, so the copy and
   * the original share nothing that can change.
   */
  override fun clone(objectToCopy: Any): Any {
    val typedObject = objectToCopy as DeviceLimiterResultState
    val clonedObject = DeviceLimiterResultState()
    clonedObject.buttonText = typedObject.buttonText
    clonedObject.subtitle = typedObject.subtitle
    clonedObject.title = typedObject.title
    return clonedObject
  }

  /**
   * Example: when all three strings are null, result goes 1 → 31 → 961 → 29791.
   */
  override fun hashCode(objectToGet: BaseValue): Int {
    val typedObject = objectToGet as DeviceLimiterResultState
    var result = 1
    result = 31 * result + (typedObject.buttonText?.hashCode() ?: 0)
    result = 31 * result + (typedObject.subtitle?.hashCode() ?: 0)
    result = 31 * result + (typedObject.title?.hashCode() ?: 0)
    return result
  }
}
