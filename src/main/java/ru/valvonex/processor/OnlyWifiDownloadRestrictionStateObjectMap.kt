/*
 * Maps OnlyWifiDownloadRestrictionState, a holder of three strings, to and from a binary Parcel
 * and JSON, and supplies copying, equality and hashing for it. Both read methods cast the incoming
 * object and fill it in place, so a caller first gets an empty instance from create() and then
 * hands it to them. The parcel read and write must visit buttonText, subtitle and title in the
 * same order, because the stream carries no field names.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.OnlyWifiDownloadRestrictionState

@StabilityInferred(parameters = 1)
class OnlyWifiDownloadRestrictionStateObjectMap : ObjectMap<OnlyWifiDownloadRestrictionState> {
  override fun read(o: Any, parcel: Parcel) {
    val value = o as OnlyWifiDownloadRestrictionState

    value.buttonText = parcel.readString()
    value.subtitle = parcel.readString()
    value.title = parcel.readString()
  }

  override fun read(key: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
    val value = o as OnlyWifiDownloadRestrictionState

    // Keys must match exactly, including case. Any other key returns false without touching the
    // object, and a recognised key returns true after its field is assigned.
    when (key) {
      "buttonText" -> value.buttonText = parser.valueAsString
      "subtitle" -> value.subtitle = parser.valueAsString
      "title" -> value.title = parser.valueAsString
      else -> return false
    }

    return true
  }

  override fun clone(o: Any): Any {
    val value = o as OnlyWifiDownloadRestrictionState

    val newValue = OnlyWifiDownloadRestrictionState()

    // Only references are copied. String values are immutable, so later changes to a field on one
    // object do not show in the other.
    newValue.buttonText = value.buttonText
    newValue.subtitle = value.subtitle
    newValue.title = value.title

    return newValue
  }

  override fun create(): Any = OnlyWifiDownloadRestrictionState()

  override fun createArray(size: Int): Array<out Any?> =
    arrayOfNulls<OnlyWifiDownloadRestrictionState?>(size)

  override fun equals(value: BaseValue, o: Any): Boolean {
    value as OnlyWifiDownloadRestrictionState
    o as OnlyWifiDownloadRestrictionState
    return (value.buttonText == o.buttonText)
        && (value.subtitle == o.subtitle)
        && (value.title == o.title)
  }

  override fun getCurrentVersion(): Int = -1764861954

  override fun getFieldsParameter(): String? = null

  override fun hashCode(value: BaseValue): Int {
    value as OnlyWifiDownloadRestrictionState
    // A null field adds 0, so with all three fields null the result is 31 * 31 * 31 = 29791.
    return (((31
        + (value.buttonText?.hashCode() ?: 0)) * 31
        + (value.subtitle?.hashCode() ?: 0)) * 31
        + (value.title?.hashCode() ?: 0))
  }

  override fun write(o: Any, parcel: Parcel) {
    val value = o as OnlyWifiDownloadRestrictionState

    parcel.writeString(value.buttonText)
    parcel.writeString(value.subtitle)
    parcel.writeString(value.title)
  }
}
