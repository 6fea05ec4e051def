/*
 * Maps UnsubscribeSvpkPollButtonState, a button made of an Action, its ActionParams, a caption and
 * grootIdentifier. JSON is applied field by field through read(s, ...), and write and read(o,
 * parcel) move the four fields through a Parcel in one fixed order. clone, equals and hashCode
 * cover the same four fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.state.UnsubscribeSvpkPollButtonState

@StabilityInferred(parameters = 0)
public class UnsubscribeSvpkPollButtonStateObjectMap : ObjectMap<UnsubscribeSvpkPollButtonState> {
  public override fun create(): UnsubscribeSvpkPollButtonState = UnsubscribeSvpkPollButtonState()

  public override fun createArray(size: Int): Array<out Any?> =
      arrayOfNulls<UnsubscribeSvpkPollButtonState?>(size)

  /**
   * Sets one field for a known JSON name and returns true, or returns false for any other name.
   * action is looked up from its string value, and actionParams is parsed as a nested ActionParams
   * object from the parser and node.
   */
  public override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
    val state = o as UnsubscribeSvpkPollButtonState
    when (s) {
      "action" -> {
        state.action = JacksonJsoner.readEnum(Action::class.java, parser.getValueAsString())
        return true
      }
      "actionParams" -> {
        state.actionParams = JacksonJsoner.readObject(parser, node, ActionParams::class.java)
        return true
      }
      "caption" -> {
        state.caption = parser.getValueAsString()
        return true
      }
      "grootIdentifier" -> {
        state.grootIdentifier = parser.getValueAsString()
        return true
      }
      else -> return false
    }
  }

  /**
   * Reads action, actionParams, caption and grootIdentifier in that order, the same order write
   * uses. Reordering only one side makes the enum and object reads consume the wrong bytes.
   */
  public override fun read(o: Any, parcel: Parcel) {
    val state = o as UnsubscribeSvpkPollButtonState
    state.action = Serializer.readEnum(parcel, Action::class.java)
    state.actionParams = Serializer.read(parcel, ActionParams::class.java)
    state.caption = parcel.readString()
    state.grootIdentifier = parcel.readString()
  }

  public override fun getCurrentVersion(): Int = 241632852

  public override fun getFieldsParameter(): String? = null

  /**
   * action and the two strings are assigned by reference, while actionParams is passed through
   * Copier.cloneObject with its class.
   */
  public override fun clone(o: Any): UnsubscribeSvpkPollButtonState {
    val src = o as UnsubscribeSvpkPollButtonState
    val dst = UnsubscribeSvpkPollButtonState()
    dst.action = src.action
    dst.actionParams = Copier.cloneObject(ActionParams::class.java, src.actionParams)
    dst.caption = src.caption
    dst.grootIdentifier = src.grootIdentifier
    return dst
  }

  /**
   * Uses Kotlin == on each field, so a null actionParams equals only another null, and non-null
   * values match by ActionParams.equals.
   */
  public override fun equals(value: BaseValue, other: Any): Boolean {
    val l = value as UnsubscribeSvpkPollButtonState
    val r = other as UnsubscribeSvpkPollButtonState
    return l.action == r.action &&
        l.actionParams == r.actionParams &&
        l.caption == r.caption &&
        l.grootIdentifier == r.grootIdentifier
  }

  /**
   * Follows the same field order as equals, starting from 1 and multiplying by 31 before adding
   * each field's hash.
   */
  public override fun hashCode(value: BaseValue): Int {
    val o = (value as UnsubscribeSvpkPollButtonState)
    var result = 1
    result = 31 * result + o.action.hashCode()
    result = 31 * result + o.actionParams.hashCode()
    result = 31 * result + o.caption.hashCode()
    result = 31 * result + o.grootIdentifier.hashCode()
    return result
  }

  /**
   * Enum and ActionParams go through Serializer, and the two strings through writeString.
   */
  public override fun write(o: Any, parcel: Parcel) {
    val state = o as UnsubscribeSvpkPollButtonState
    Serializer.writeEnum(parcel, state.action)
    Serializer.write(parcel, state.actionParams, ActionParams::class.java)
    parcel.writeString(state.caption)
    parcel.writeString(state.grootIdentifier)
  }
}
