/*
 * Maps SemanticSearchHeaderState, which holds only a title string, to and from a Parcel and JSON,
 * and provides clone, equality and hash based on that title.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SemanticSearchHeaderState

@StabilityInferred(parameters = 0)
public class SemanticSearchHeaderStateObjectMap : ObjectMap<SemanticSearchHeaderState> {
  public override fun read(
    o: Any,
    parcel: Parcel,
  ): Unit {
    val v: SemanticSearchHeaderState = o as SemanticSearchHeaderState
    // Reads the single string that write stores, so the two must keep the same one-field layout.
    v.title = parcel.readString()
  }

  public override fun read(
    fieldKey: String,
    o: Any,
    jp: JsonParser,
    on: JsonNode,
  ): Boolean {
    val v: SemanticSearchHeaderState = o as SemanticSearchHeaderState
    // Only "title" is handled; getValueAsString yields the text of a scalar token and null for
    // JSON null, objects or arrays, and other keys return false.
    when (fieldKey) {
      "title" -> {
        v.title = jp.getValueAsString()
        return true
      }
      else -> return false
    }
  }

  public override fun clone(o: Any): Any {
    val source: SemanticSearchHeaderState = o as SemanticSearchHeaderState
    val cloned: SemanticSearchHeaderState = SemanticSearchHeaderState()
    cloned.title = source.title
    return cloned
  }

  public override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<SemanticSearchHeaderState>(i)

  public override fun getFieldsParameter(): String? = null

  public override fun create(): Any = SemanticSearchHeaderState()

  public override fun equals(value1: BaseValue, value2: Any?): Boolean {
    val v: SemanticSearchHeaderState = value1 as SemanticSearchHeaderState
    val other: SemanticSearchHeaderState = value2 as SemanticSearchHeaderState
    // Objects.equals treats two null titles as equal and a null against a non-null title as
    // different.
    if (Objects.equals(v.title, other.title).not()) return false
    return true
  }

  public override fun getCurrentVersion(): Int = 366142910

  public override fun write(o: Any, parcel: Parcel) {
    val v: SemanticSearchHeaderState = o as SemanticSearchHeaderState
    parcel.writeString(v.title)
  }

  public override fun hashCode(v: BaseValue): Int {
    var result: Int = 1
    val state: BaseValue = v
    // A null title hashes to 31 * 1 + 0 = 31, because Objects.hashCode(null) is 0.
    result = 31 * result + Objects.hashCode((state as SemanticSearchHeaderState).title)
    return result
  }
}
