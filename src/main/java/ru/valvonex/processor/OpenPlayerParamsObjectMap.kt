/*
 * Maps OpenPlayerParams, which carries two Boolean flags, between its Parcel binary form, JSON and
 * in-memory copies, and defines equality and hashing over both flags. The parcel write stores
 * isAdultContent before needToInitData, and the parcel read takes them back in that order. The two
 * methods must therefore change together.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.OpenPlayerParams

@StabilityInferred(parameters = 1)
class OpenPlayerParamsObjectMap : ObjectMap<OpenPlayerParams> {
  override fun read(o: Any, parcel: Parcel) {
    val value = o as OpenPlayerParams

    val migrationMap = Serializer.VERSION_MIGRATION_MAP
    value.isAdultContent = parcel.readBoolean()
    value.needToInitData = parcel.readBoolean()
  }

  override fun read(key: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
    val value = o as OpenPlayerParams

    // Flag values go through JacksonJsoner.tryParseBoolean rather than being read as strings.
    // Unknown keys return false and leave the object unchanged.
    when (key) {
      "isAdultContent" -> value.isAdultContent = JacksonJsoner.tryParseBoolean(parser)
      "needToInitData" -> value.needToInitData = JacksonJsoner.tryParseBoolean(parser)
      else -> return false
    }

    return true
  }

  override fun clone(o: Any): Any {
    val value = o as OpenPlayerParams

    val newValue = OpenPlayerParams()

    newValue.isAdultContent = value.isAdultContent
    newValue.needToInitData = value.needToInitData

    return newValue
  }

  override fun create(): Any = OpenPlayerParams()

  override fun createArray(size: Int): Array<out Any?> =
    arrayOfNulls<OpenPlayerParams?>(size)

  override fun equals(value: BaseValue, o: Any): Boolean {
    value as OpenPlayerParams
    o as OpenPlayerParams
    return (value.isAdultContent == o.isAdultContent)
        && (value.needToInitData == o.needToInitData)
  }

  override fun getCurrentVersion(): Int = 1523518634

  override fun getFieldsParameter(): String? = null

  override fun hashCode(value: BaseValue): Int {
    value as OpenPlayerParams
    // True hashes as 1231 and false as 1237, the values java.lang.Boolean uses. With both flags
    // true the result is (31 + 1231) * 31 + 1231 = 40353; with both false it is 40545.
    return ((31
        + (if (value.isAdultContent) 1231 else 1237)) * 31
        + (if (value.needToInitData) 1231 else 1237))
  }

  override fun write(o: Any, parcel: Parcel) {
    val value = o as OpenPlayerParams

    val migrationMap = Serializer.VERSION_MIGRATION_MAP
    parcel.writeBoolean(value.isAdultContent)
    parcel.writeBoolean(value.needToInitData)
  }
}
