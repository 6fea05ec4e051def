/*
 * Maps EnableLogsState, which carries only the enableLogs flag, to and from JSON and a parcel, and
 * copies, compares and hashes it. Every path touches that one field, so the parcel form is a
 * single boolean.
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
import ru.valvonex.models.screen.state.EnableLogsState

@StabilityInferred(parameters = 0)
class EnableLogsStateObjectMap : ObjectMap<EnableLogsState> {
  override fun getFieldsParameter(): String? = null

  override fun getCurrentVersion(): Int = 411999259

  override fun create(): EnableLogsState = EnableLogsState()

  override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<EnableLogsState>(i)

  /**
   * Only the "enableLogs" key is accepted; any other key returns false.
   */
  override fun read(s: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
      o as EnableLogsState
    when(s) {
      "enableLogs" -> o.enableLogs = JacksonJsoner.tryParseBoolean(jp)
      else -> return false
    }
    return true
  }

  override fun read(model: Any, parcel: Parcel) {
      model as EnableLogsState
    model.enableLogs = parcel.readBoolean()
  }

  override fun write(model: Any, parcel: Parcel) {
      model as EnableLogsState
    parcel.writeBoolean(model.enableLogs)
  }

  /**
   * The copy and the source compare equal under equals and share a hash, because all three methods
   * use the single flag.
   */
  override fun clone(src: Any): EnableLogsState {
      src as EnableLogsState
    val instance = EnableLogsState()
    instance.enableLogs = src.enableLogs
    return instance
  }

  override fun equals(value1: BaseValue, value2: Any): Boolean {
    value1 as EnableLogsState
    value2 as EnableLogsState
    return value1.enableLogs == value2.enableLogs
  }

  /**
   * Objects.hash of one Boolean gives 31 + 1231 = 1262 for true and 31 + 1237 = 1268 for false.
   */
  override fun hashCode(value: BaseValue): Int {
    value as EnableLogsState
    return Objects.hash(value.enableLogs)
  }
}
