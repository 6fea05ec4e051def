/*
 * Maps a DeviceLimiterState across Parcel, JSON and memory copies. The state holds several texts,
 * two Int counters and an array of LimitedUserDevice. The devices array goes through Serializer,
 * JacksonJsoner and Copier with its element class passed in, so those helpers decide how each
 * element is handled. Parcel write() and read() share one positional order, while the JSON read()
 * dispatches on the key.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.models.screen.state.LimitedUserDevice

public class DeviceLimiterStateObjectMap : ObjectMap<DeviceLimiterState> {
  override fun getCurrentVersion(): Int {
    return 1815775335
  }

  override fun getFieldsParameter(): String? {
    return null
  }

  override fun create(): Any {
    return DeviceLimiterState()
  }

  override fun createArray(size: Int): Array<out Any?> {
    return arrayOfNulls<DeviceLimiterState>(size)
  }

  /**
   * Positional order is Int, two Strings, the devices array, three Strings, then Int. The array
   * sits in the middle, so whatever Serializer.readArray consumes must match what writeArray
   * produced, or every later field is read from the wrong position.
   */
  override fun read(objectToSet: Any, parcel: Parcel): Unit {
    val typedObject = objectToSet as DeviceLimiterState
    typedObject.availableDevices = parcel.readInt()
    typedObject.buttonSubtitle = parcel.readString()
    typedObject.buttonTitle = parcel.readString()
    // The !! throws NullPointerException if readArray returns null, so this path never assigns
    // null to devices.
    typedObject.devices = (Serializer.readArray(parcel, LimitedUserDevice::class.java) as Array<LimitedUserDevice>?)!!
    typedObject.dividerTitle = parcel.readString()
    typedObject.subtitle = parcel.readString()
    typedObject.title = parcel.readString()
    typedObject.unusedCount = parcel.readInt()
  }

  override fun read(s: String, objectToSet: Any, parser: JsonParser, root: JsonNode): Boolean {
    val typedObject = objectToSet as DeviceLimiterState
    when (s) {
      "devices" -> {
        // Same rule as the Parcel read: a null from JacksonJsoner.readArray ends in
        // NullPointerException instead of an assignment.
        typedObject.devices = (JacksonJsoner.readArray(parser, root, LimitedUserDevice::class.java) as Array<LimitedUserDevice>?)!!
        return true
      }
      "availableDevices" -> {
        typedObject.availableDevices = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "buttonTitle" -> {
        typedObject.buttonTitle = parser.getValueAsString()
        return true
      }
      "title" -> {
        typedObject.title = parser.getValueAsString()
        return true
      }
      "dividerTitle" -> {
        typedObject.dividerTitle = parser.getValueAsString()
        return true
      }
      "unusedCount" -> {
        typedObject.unusedCount = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "subtitle" -> {
        typedObject.subtitle = parser.getValueAsString()
        return true
      }
      "buttonSubtitle" -> {
        typedObject.buttonSubtitle = parser.getValueAsString()
        return true
      }
      else -> return false
    }
  }

  override fun write(objectToWrite: Any, parcel: Parcel): Unit {
    val typedObject = objectToWrite as DeviceLimiterState
    parcel.writeInt(typedObject.availableDevices)
    parcel.writeString(typedObject.buttonSubtitle)
    parcel.writeString(typedObject.buttonTitle)
    Serializer.writeArray(parcel, typedObject.devices, LimitedUserDevice::class.java)
    parcel.writeString(typedObject.dividerTitle)
    parcel.writeString(typedObject.subtitle)
    parcel.writeString(typedObject.title)
    parcel.writeInt(typedObject.unusedCount)
  }

  /**
   * The devices arrays compare with contentEquals, element by element through each element's
   * equals. Two distinct arrays holding equal devices in the same order match, but a different
   * order does not.
   */
  override fun equals(objectToGet: BaseValue, another: Any?): Boolean {
    val typedObject = objectToGet as DeviceLimiterState
    val typedAnother = another as DeviceLimiterState
    return typedObject.availableDevices == typedAnother.availableDevices && typedObject.buttonSubtitle == typedAnother.buttonSubtitle && typedObject.buttonTitle == typedAnother.buttonTitle && typedObject.devices.contentEquals(typedAnother.devices) && typedObject.dividerTitle == typedAnother.dividerTitle && typedObject.subtitle == typedAnother.subtitle && typedObject.title == typedAnother.title && typedObject.unusedCount == typedAnother.unusedCount
  }

  override fun clone(objectToCopy: Any): Any {
    val typedObject = objectToCopy as DeviceLimiterState
    val clonedObject = DeviceLimiterState()
    clonedObject.availableDevices = typedObject.availableDevices
    clonedObject.buttonSubtitle = typedObject.buttonSubtitle
    clonedObject.buttonTitle = typedObject.buttonTitle
    // The devices array goes through Copier.cloneArray with its element class instead of being
    // assigned directly. The !! throws if that call returns null.
    clonedObject.devices = (Copier.cloneArray(typedObject.devices, LimitedUserDevice::class.java) as Array<LimitedUserDevice>?)!!
    clonedObject.dividerTitle = typedObject.dividerTitle
    clonedObject.subtitle = typedObject.subtitle
    clonedObject.title = typedObject.title
    clonedObject.unusedCount = typedObject.unusedCount
    return clonedObject
  }

  /**
   * contentHashCode pairs with contentEquals in equals(), so arrays equal by content hash alike.
   * Example: availableDevices 2 makes the first step 31*1+2 = 33.
   */
  override fun hashCode(objectToGet: BaseValue): Int {
    val typedObject = objectToGet as DeviceLimiterState
    var result = 1
    result = 31 * result + typedObject.availableDevices
    result = 31 * result + (typedObject.buttonSubtitle?.hashCode() ?: 0)
    result = 31 * result + (typedObject.buttonTitle?.hashCode() ?: 0)
    result = 31 * result + (typedObject.devices?.contentHashCode() ?: 0)
    result = 31 * result + (typedObject.dividerTitle?.hashCode() ?: 0)
    result = 31 * result + (typedObject.subtitle?.hashCode() ?: 0)
    result = 31 * result + (typedObject.title?.hashCode() ?: 0)
    result = 31 * result + typedObject.unusedCount
    return result
  }
}
