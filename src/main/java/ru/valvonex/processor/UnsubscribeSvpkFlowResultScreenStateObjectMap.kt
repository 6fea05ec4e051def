/*
 * Maps UnsubscribeSvpkFlowResultScreenState, which holds five string fields: icon style, two
 * button captions, subtitle and title. read(s, ...) fills one field per JSON name, and write and
 * read(o, parcel) move all five through a Parcel in one fixed order. clone, equals and hashCode
 * cover the same five fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.UnsubscribeSvpkFlowResultScreenState

@StabilityInferred(parameters = 0)
public class UnsubscribeSvpkFlowResultScreenStateObjectMap : ObjectMap<UnsubscribeSvpkFlowResultScreenState> {
  public override fun create(): UnsubscribeSvpkFlowResultScreenState = UnsubscribeSvpkFlowResultScreenState()

  public override fun createArray(size: Int): Array<out Any?> =
      arrayOfNulls<UnsubscribeSvpkFlowResultScreenState?>(size)

  /**
   * Sets the matching string field for a known JSON name and returns true. Any other name returns
   * false and changes nothing, and a non-scalar or null JSON value stores null.
   */
  public override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
    val state = o as UnsubscribeSvpkFlowResultScreenState
    when (s) {
      "iconStyle" -> {
        state.iconStyle = parser.getValueAsString()
        return true
      }
      "otherButtonCaption" -> {
        state.otherButtonCaption = parser.getValueAsString()
        return true
      }
      "primaryButtonCaption" -> {
        state.primaryButtonCaption = parser.getValueAsString()
        return true
      }
      "subtitle" -> {
        state.subtitle = parser.getValueAsString()
        return true
      }
      "title" -> {
        state.title = parser.getValueAsString()
        return true
      }
      else -> return false
    }
  }

  /**
   * Must read in the same order write stores the fields, because they are bare strings in
   * sequence. A mismatch silently assigns, for example, the title to the subtitle.
   */
  public override fun read(o: Any, parcel: Parcel) {
    val state = o as UnsubscribeSvpkFlowResultScreenState
    state.iconStyle = parcel.readString()
    state.otherButtonCaption = parcel.readString()
    state.primaryButtonCaption = parcel.readString()
    state.subtitle = parcel.readString()
    state.title = parcel.readString()
  }

  public override fun getCurrentVersion(): Int = 1374181950

  public override fun getFieldsParameter(): String? = null

  /**
   * Assigns every field directly, so the copy shares the same String references.
   */
  public override fun clone(o: Any): UnsubscribeSvpkFlowResultScreenState {
    val src = o as UnsubscribeSvpkFlowResultScreenState
    val dst = UnsubscribeSvpkFlowResultScreenState()
    dst.iconStyle = src.iconStyle
    dst.otherButtonCaption = src.otherButtonCaption
    dst.primaryButtonCaption = src.primaryButtonCaption
    dst.subtitle = src.subtitle
    dst.title = src.title
    return dst
  }

  /**
   * Kotlin == compares each string by content and treats two nulls as equal.
   */
  public override fun equals(value: BaseValue, other: Any): Boolean {
    val l = value as UnsubscribeSvpkFlowResultScreenState
    val r = other as UnsubscribeSvpkFlowResultScreenState
    return l.iconStyle == r.iconStyle &&
        l.otherButtonCaption == r.otherButtonCaption &&
        l.primaryButtonCaption == r.primaryButtonCaption &&
        l.subtitle == r.subtitle &&
        l.title == r.title
  }

  /**
   * Folds the five hashes starting from 1. If every field hashed to 0, the result would be 31^5 =
   * 28629151, so field order changes the value.
   */
  public override fun hashCode(value: BaseValue): Int {
    val o = (value as UnsubscribeSvpkFlowResultScreenState)
    var result = 1
    result = 31 * result + o.iconStyle.hashCode()
    result = 31 * result + o.otherButtonCaption.hashCode()
    result = 31 * result + o.primaryButtonCaption.hashCode()
    result = 31 * result + o.subtitle.hashCode()
    result = 31 * result + o.title.hashCode()
    return result
  }

  /**
   * The field order here is the format that read(o, parcel) depends on.
   */
  public override fun write(o: Any, parcel: Parcel) {
    val state = o as UnsubscribeSvpkFlowResultScreenState
    parcel.writeString(state.iconStyle)
    parcel.writeString(state.otherButtonCaption)
    parcel.writeString(state.primaryButtonCaption)
    parcel.writeString(state.subtitle)
    parcel.writeString(state.title)
  }
}
