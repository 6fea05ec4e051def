/*
 * Serialises EditTextDialogState, which holds dialog texts, an option key and two flags, to and
 * from JSON and a parcel, and provides copy, equality and hash over its eight fields.
 * Deserialisation starts from create. After that, either the JSON reader assigns whichever keys
 * arrive, or the parcel reader assigns all eight in the fixed order that write used. Adding a
 * field means touching read, write, clone, equals and hashCode together, or copies and comparisons
 * will ignore it.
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
import ru.valvonex.models.screen.state.developer.EditTextDialogState

@StabilityInferred(parameters = 0)
class EditTextDialogStateObjectMap : ObjectMap<EditTextDialogState> {
  override fun getFieldsParameter(): String? = null

  override fun getCurrentVersion(): Int = -664461076

  override fun create(): EditTextDialogState = EditTextDialogState()

  override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<EditTextDialogState>(i)

  /**
   * Unlike the parcel path, JSON keys may arrive in any order or be absent, and fields never seen
   * keep the values the constructor gave them.
   */
  override fun read(s: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
      o as EditTextDialogState
    when(s) {
      "confirmButtonText" -> o.confirmButtonText = jp.valueAsString
      "confirmOnDismiss" -> o.confirmOnDismiss = JacksonJsoner.tryParseBoolean(jp)
      "dismissButtonText" -> o.dismissButtonText = jp.valueAsString
      "isOpened" -> o.isOpened = JacksonJsoner.tryParseBoolean(jp)
      "optionKey" -> o.optionKey = jp.valueAsString
      "subtitle" -> o.subtitle = jp.valueAsString
      "text" -> o.text = jp.valueAsString
      "title" -> o.title = jp.valueAsString
      else -> return false
    }
    return true
  }

  /**
   * The booleans sit second and fourth in this layout; any mismatch with the order used by write
   * assigns values to the wrong fields.
   */
  override fun read(model: Any, parcel: Parcel) {
      model as EditTextDialogState
    model.confirmButtonText = parcel.readString()
    model.confirmOnDismiss = parcel.readBoolean()
    model.dismissButtonText = parcel.readString()
    model.isOpened = parcel.readBoolean()
    model.optionKey = parcel.readString()
    model.subtitle = parcel.readString()
    model.text = parcel.readString()
    model.title = parcel.readString()
  }

  override fun write(model: Any, parcel: Parcel) {
      model as EditTextDialogState
    parcel.writeString(model.confirmButtonText)
    parcel.writeBoolean(model.confirmOnDismiss)
    parcel.writeString(model.dismissButtonText)
    parcel.writeBoolean(model.isOpened)
    parcel.writeString(model.optionKey)
    parcel.writeString(model.subtitle)
    parcel.writeString(model.text)
    parcel.writeString(model.title)
  }

  override fun clone(src: Any): EditTextDialogState {
      src as EditTextDialogState
    val instance = EditTextDialogState()
    instance.confirmButtonText = src.confirmButtonText
    instance.confirmOnDismiss = src.confirmOnDismiss
    instance.dismissButtonText = src.dismissButtonText
    instance.isOpened = src.isOpened
    instance.optionKey = src.optionKey
    instance.subtitle = src.subtitle
    instance.text = src.text
    instance.title = src.title
    return instance
  }

  /**
   * Stops at the first differing field, in declaration order, and uses Objects.equals for the six
   * strings so that null matches null.
   */
  override fun equals(value1: BaseValue, value2: Any): Boolean {
    value1 as EditTextDialogState
    value2 as EditTextDialogState
    return Objects.equals(value1.confirmButtonText, value2.confirmButtonText) && value1.confirmOnDismiss == value2.confirmOnDismiss && Objects.equals(value1.dismissButtonText, value2.dismissButtonText) && value1.isOpened == value2.isOpened && Objects.equals(value1.optionKey, value2.optionKey) && Objects.equals(value1.subtitle, value2.subtitle) && Objects.equals(value1.text, value2.text) && Objects.equals(value1.title, value2.title)
  }

  /**
   * Hashes the same eight fields that equals compares, so equal dialog states always produce equal
   * hash codes.
   */
  override fun hashCode(value: BaseValue): Int {
    value as EditTextDialogState
    return Objects.hash(value.confirmButtonText, value.confirmOnDismiss, value.dismissButtonText, value.isOpened, value.optionKey, value.subtitle, value.text, value.title)
  }
}
