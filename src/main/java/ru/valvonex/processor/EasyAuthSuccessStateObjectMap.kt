/*
 * Handles EasyAuthSuccessState, five strings plus the solid flag, across JSON, parcel transfer,
 * copying and comparison. JSON input sets one field per recognised key, with solid parsed as a
 * boolean and the rest taken as text. The parcel layout is positional: write emits avatarUrl,
 * button, nick, solid, subtitle and title, and read must consume them in that same sequence.
 * equals and hashCode use all six fields.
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
import ru.valvonex.models.screen.state.EasyAuthSuccessState

@StabilityInferred(parameters = 0)
class EasyAuthSuccessStateObjectMap : ObjectMap<EasyAuthSuccessState> {
  override fun getFieldsParameter(): String? = null

  override fun getCurrentVersion(): Int = -1671626611

  override fun create(): EasyAuthSuccessState = EasyAuthSuccessState()

  override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<EasyAuthSuccessState>(i)

  /**
   * Keys are matched exactly and case-sensitively, so a key such as "Title" falls to the else
   * branch and returns false.
   */
  override fun read(s: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
      o as EasyAuthSuccessState
    when(s) {
      "avatarUrl" -> o.avatarUrl = jp.valueAsString
      "button" -> o.button = jp.valueAsString
      "nick" -> o.nick = jp.valueAsString
      "solid" -> o.solid = JacksonJsoner.tryParseBoolean(jp)
      "subtitle" -> o.subtitle = jp.valueAsString
      "title" -> o.title = jp.valueAsString
      else -> return false
    }
    return true
  }

  override fun read(model: Any, parcel: Parcel) {
      model as EasyAuthSuccessState
    model.avatarUrl = parcel.readString()
    model.button = parcel.readString()
    model.nick = parcel.readString()
    model.solid = parcel.readBoolean()
    model.subtitle = parcel.readString()
    model.title = parcel.readString()
  }

  override fun write(model: Any, parcel: Parcel) {
      model as EasyAuthSuccessState
    parcel.writeString(model.avatarUrl)
    parcel.writeString(model.button)
    parcel.writeString(model.nick)
    parcel.writeBoolean(model.solid)
    parcel.writeString(model.subtitle)
    parcel.writeString(model.title)
  }

  /**
   * Copies each field into a new instance; the strings are immutable, so reassigning a field on
   * either object later does not affect the other.
   */
  override fun clone(src: Any): EasyAuthSuccessState {
      src as EasyAuthSuccessState
    val instance = EasyAuthSuccessState()
    instance.avatarUrl = src.avatarUrl
    instance.button = src.button
    instance.nick = src.nick
    instance.solid = src.solid
    instance.subtitle = src.subtitle
    instance.title = src.title
    return instance
  }

  /**
   * Objects.equals treats two null strings as equal, so states with unset text fields still
   * compare equal when every other field matches.
   */
  override fun equals(value1: BaseValue, value2: Any): Boolean {
    value1 as EasyAuthSuccessState
    value2 as EasyAuthSuccessState
    return Objects.equals(value1.avatarUrl, value2.avatarUrl) && Objects.equals(value1.button, value2.button) && Objects.equals(value1.nick, value2.nick) && value1.solid == value2.solid && Objects.equals(value1.subtitle, value2.subtitle) && Objects.equals(value1.title, value2.title)
  }

  override fun hashCode(value: BaseValue): Int {
    value as EasyAuthSuccessState
    return Objects.hash(value.avatarUrl, value.button, value.nick, value.solid, value.subtitle, value.title)
  }
}
