/*
 * Converts BaseDialogState, a boolean isOpened plus a nullable string optionKey, to and from a
 * Parcel and JSON, and supplies copy, equality and hash operations for it. The parcel read and
 * write use the order isOpened then optionKey, and that order must match on both sides. The JSON
 * read handles the two names "isOpened" and "optionKey" and returns false for anything else. Both
 * equals and hashCode treat a null optionKey as a value of its own, so two states with null keys
 * and the same flag are equal.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.developer.BaseDialogState

@StabilityInferred(parameters = 0)
class BaseDialogStateObjectMap: ObjectMap<BaseDialogState?> {
  @Throws(Exception::class)
  override fun read(
    baseValue: Any?,
    parcel: Parcel?,
  ) {
    baseValue as BaseDialogState
    baseValue.isOpened = parcel!!.readBoolean()
    // Read second, after the boolean, to mirror write.
    baseValue.optionKey = parcel.readString()
  }

  @Throws(Exception::class)
  override fun read(
    name: String?,
    baseValue: Any?,
    jsonParser: JsonParser?,
    jsonNode: JsonNode?,
  ): Boolean {
    baseValue as BaseDialogState
    return when (name) {
      "isOpened" -> {
        baseValue.isOpened = JacksonJsoner.tryParseBoolean(jsonParser)
        true
      }
      "optionKey" -> {
        // jsonParser!! throws if no parser is given; a JSON null token gives a null optionKey.
        baseValue.optionKey = jsonParser!!.valueAsString
        true
      }
      else -> {
        false
      }
    }
  }

  override fun clone(baseValue: Any?): Any {
    baseValue as BaseDialogState
    val clone = BaseDialogState()
    clone.isOpened = baseValue.isOpened
    // The string reference is shared, which is harmless because strings are immutable.
    clone.optionKey = baseValue.optionKey
    return clone
  }

  override fun create(): Any = BaseDialogState()

  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BaseDialogState>(size)

  override fun equals(
    baseValue: BaseValue?,
    other: Any?,
  ): Boolean {
    baseValue as BaseDialogState
    other as BaseDialogState
    // Kotlin == on the nullable optionKey is null-safe, so two nulls compare equal.
    return baseValue.isOpened == other.isOpened && baseValue.optionKey == other.optionKey
  }

  override fun getCurrentVersion(): Int = 1787471695

  override fun getFieldsParameter(): String? = null

  override fun hashCode(baseValue: BaseValue?): Int {
    baseValue as BaseDialogState
    var hash = 1
    hash = hash * 31 + if (baseValue.isOpened) 1231 else 1237
    // A null key adds 0, so for an opened dialog with no key the hash is (31+1231)*31 = 39122.
    hash = hash * 31 + if (baseValue.optionKey != null) baseValue.optionKey.hashCode() else 0
    return hash
  }

  @Throws(Exception::class)
  override fun write(
    baseValue: Any?,
    parcel: Parcel?,
  ) {
    baseValue as BaseDialogState
    parcel!!.writeBoolean(baseValue.isOpened)
    // Written after isOpened, in the same order the parcel read expects.
    parcel.writeString(baseValue.optionKey)
  }
}
