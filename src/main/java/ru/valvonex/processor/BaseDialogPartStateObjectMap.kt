/*
 * Converts BaseDialogPartState, whose only mapped field is isOpened, to and from a Parcel and
 * JSON, and supplies copy, equality and hash operations for it. The parcel read and write each
 * move one boolean, so they stay symmetric as long as both touch only this field. The JSON read
 * accepts only the name "isOpened" and returns false for every other name.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.developer.BaseDialogPartState

@StabilityInferred(parameters = 0)
class BaseDialogPartStateObjectMap: ObjectMap<BaseDialogPartState?> {
  @Throws(Exception::class)
  override fun read(
    baseValue: Any?,
    parcel: Parcel?,
  ) {
    baseValue as BaseDialogPartState
    // parcel!! throws when the parcel is null.
    baseValue.isOpened = parcel!!.readBoolean()
  }

  @Throws(Exception::class)
  override fun read(
    name: String?,
    baseValue: Any?,
    jsonParser: JsonParser?,
    jsonNode: JsonNode?,
  ): Boolean {
    baseValue as BaseDialogPartState
    return when (name) {
      "isOpened" -> {
        baseValue.isOpened = JacksonJsoner.tryParseBoolean(jsonParser)
        true
      }
      else -> {
        false
      }
    }
  }

  override fun clone(baseValue: Any?): Any {
    baseValue as BaseDialogPartState
    val clone = BaseDialogPartState()
    // The copy holds just the one boolean, so the two objects stay independent.
    clone.isOpened = baseValue.isOpened
    return clone
  }

  override fun create(): Any = BaseDialogPartState()

  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BaseDialogPartState>(size)

  override fun equals(
    baseValue: BaseValue?,
    other: Any?,
  ): Boolean {
    baseValue as BaseDialogPartState
    other as BaseDialogPartState
    // State is equal exactly when both objects agree on isOpened.
    return baseValue.isOpened == other.isOpened
  }

  override fun getCurrentVersion(): Int = 411999259

  override fun getFieldsParameter(): String? = null

  override fun hashCode(baseValue: BaseValue?): Int {
    baseValue as BaseDialogPartState
    var hash = 1
    // Gives exactly two hash values: 31+1231 = 1262 when opened, 31+1237 = 1268 when closed.
    hash = hash * 31 + if (baseValue.isOpened) 1231 else 1237
    return hash
  }

  @Throws(Exception::class)
  override fun write(
    baseValue: Any?,
    parcel: Parcel?,
  ) {
    baseValue as BaseDialogPartState
    parcel!!.writeBoolean(baseValue.isOpened)
  }
}
