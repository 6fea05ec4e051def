/*
 * Maps EasyAuthState, a code, a loading flag and two titles, between JSON, a sequential parcel and
 * in-memory copies. JSON keys are dispatched one at a time to the matching field. The parcel path
 * reads fields back in exactly the order write emits them, so those two methods must change
 * together. clone, equals and hashCode all cover the same four fields, which keeps equal states on
 * equal hashes.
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
import ru.valvonex.models.screen.state.EasyAuthState

@StabilityInferred(parameters = 0)
class EasyAuthStateObjectMap : ObjectMap<EasyAuthState> {
  override fun getFieldsParameter(): String? = null

  override fun getCurrentVersion(): Int = -686850483

  override fun create(): EasyAuthState = EasyAuthState()

  override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<EasyAuthState>(i)

  /**
   * Returns true only when the key names one of the four fields; any other key returns false and
   * leaves the state untouched, so the caller can handle or skip it.
   */
  override fun read(s: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
      o as EasyAuthState
    when(s) {
      "code" -> o.code = jp.valueAsString
      "isLoading" -> o.isLoading = JacksonJsoner.tryParseBoolean(jp)
      "loadingTitle" -> o.loadingTitle = jp.valueAsString
      "title" -> o.title = jp.valueAsString
      else -> return false
    }
    return true
  }

  /**
   * The order here mirrors write (string, boolean, string, string); swapping two lines in only one
   * of the methods would put values into the wrong fields.
   */
  override fun read(model: Any, parcel: Parcel) {
      model as EasyAuthState
    model.code = parcel.readString()
    model.isLoading = parcel.readBoolean()
    model.loadingTitle = parcel.readString()
    model.title = parcel.readString()
  }

  override fun write(model: Any, parcel: Parcel) {
      model as EasyAuthState
    parcel.writeString(model.code)
    parcel.writeBoolean(model.isLoading)
    parcel.writeString(model.loadingTitle)
    parcel.writeString(model.title)
  }

  override fun clone(src: Any): EasyAuthState {
      src as EasyAuthState
    val instance = EasyAuthState()
    instance.code = src.code
    instance.isLoading = src.isLoading
    instance.loadingTitle = src.loadingTitle
    instance.title = src.title
    return instance
  }

  override fun equals(value1: BaseValue, value2: Any): Boolean {
    value1 as EasyAuthState
    value2 as EasyAuthState
    return Objects.equals(value1.code, value2.code) && value1.isLoading == value2.isLoading && Objects.equals(value1.loadingTitle, value2.loadingTitle) && Objects.equals(value1.title, value2.title)
  }

  override fun hashCode(value: BaseValue): Int {
    value as EasyAuthState
    return Objects.hash(value.code, value.isLoading, value.loadingTitle, value.title)
  }
}
