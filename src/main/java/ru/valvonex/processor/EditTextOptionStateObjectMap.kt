/*
 * Maps EditTextOptionState, an option's key, title, text, dialog message and enabled flag, between
 * JSON and a parcel, and offers field-wise copy, equality and hashing. A caller creates an empty
 * instance, then fills it either key by key from JSON or all at once from a parcel produced by
 * write. The parcel sequence is dialogMessage, isEnabled, key, text, title, and read depends on
 * exactly that order.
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
import ru.valvonex.models.screen.state.developer.EditTextOptionState

@StabilityInferred(parameters = 0)
class EditTextOptionStateObjectMap : ObjectMap<EditTextOptionState> {
  override fun getFieldsParameter(): String? = null

  override fun getCurrentVersion(): Int = -1335436579

  override fun create(): EditTextOptionState = EditTextOptionState()

  override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<EditTextOptionState>(i)

  /**
   * Reads the parser's current value for key s: strings come from valueAsString and isEnabled goes
   * through tryParseBoolean. A false return marks the key as not belonging to this type.
   */
  override fun read(s: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
      o as EditTextOptionState
    when(s) {
      "dialogMessage" -> o.dialogMessage = jp.valueAsString
      "isEnabled" -> o.isEnabled = JacksonJsoner.tryParseBoolean(jp)
      "key" -> o.key = jp.valueAsString
      "text" -> o.text = jp.valueAsString
      "title" -> o.title = jp.valueAsString
      else -> return false
    }
    return true
  }

  override fun read(model: Any, parcel: Parcel) {
      model as EditTextOptionState
    model.dialogMessage = parcel.readString()
    model.isEnabled = parcel.readBoolean()
    model.key = parcel.readString()
    model.text = parcel.readString()
    model.title = parcel.readString()
  }

  override fun write(model: Any, parcel: Parcel) {
      model as EditTextOptionState
    parcel.writeString(model.dialogMessage)
    parcel.writeBoolean(model.isEnabled)
    parcel.writeString(model.key)
    parcel.writeString(model.text)
    parcel.writeString(model.title)
  }

  /**
   * The new instance receives each field's current value, so later reassignments on the copy leave
   * src unchanged.
   */
  override fun clone(src: Any): EditTextOptionState {
      src as EditTextOptionState
    val instance = EditTextOptionState()
    instance.dialogMessage = src.dialogMessage
    instance.isEnabled = src.isEnabled
    instance.key = src.key
    instance.text = src.text
    instance.title = src.title
    return instance
  }

  override fun equals(value1: BaseValue, value2: Any): Boolean {
    value1 as EditTextOptionState
    value2 as EditTextOptionState
    return Objects.equals(value1.dialogMessage, value2.dialogMessage) && value1.isEnabled == value2.isEnabled && Objects.equals(value1.key, value2.key) && Objects.equals(value1.text, value2.text) && Objects.equals(value1.title, value2.title)
  }

  /**
   * Includes isEnabled as a boxed Boolean, so toggling only that flag changes the hash.
   */
  override fun hashCode(value: BaseValue): Int {
    value as EditTextOptionState
    return Objects.hash(value.dialogMessage, value.isEnabled, value.key, value.text, value.title)
  }
}
