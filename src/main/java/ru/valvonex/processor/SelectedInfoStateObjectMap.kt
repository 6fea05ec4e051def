/*
 * Maps SelectedInfoState, which holds only the info string, to and from a Parcel and JSON, and
 * provides clone, equality and hash based on that one string.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SelectedInfoState

@StabilityInferred(parameters = 0)
public class SelectedInfoStateObjectMap : ObjectMap<SelectedInfoState> {
  public override fun read(
    o: Any,
    parcel: Parcel,
  ): Unit {
    val v: SelectedInfoState = o as SelectedInfoState
    // Reads the single string that write stores.
    v.info = parcel.readString()
  }

  public override fun read(
    fieldKey: String,
    o: Any,
    jp: JsonParser,
    on: JsonNode,
  ): Boolean {
    val v: SelectedInfoState = o as SelectedInfoState
    // Only "info" is handled, and getValueAsString stores null for a JSON null, object or array;
    // any other key returns false.
    when (fieldKey) {
      "info" -> {
        v.info = jp.getValueAsString()
        return true
      }
      else -> return false
    }
  }

  public override fun clone(o: Any): Any {
    val source: SelectedInfoState = o as SelectedInfoState
    val cloned: SelectedInfoState = SelectedInfoState()
    // The copy shares the same String instance as the source.
    cloned.info = source.info
    return cloned
  }

  public override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<SelectedInfoState>(i)

  public override fun getFieldsParameter(): String? = null

  public override fun create(): Any = SelectedInfoState()

  public override fun equals(value1: BaseValue, value2: Any?): Boolean {
    val v: SelectedInfoState = value1 as SelectedInfoState
    val other: SelectedInfoState = value2 as SelectedInfoState
    // Objects.equals makes two null infos equal and a null against a non-null info unequal.
    if (Objects.equals(v.info, other.info).not()) return false
    return true
  }

  public override fun getCurrentVersion(): Int = 366142910

  public override fun write(o: Any, parcel: Parcel) {
    val v: SelectedInfoState = o as SelectedInfoState
    parcel.writeString(v.info)
  }

  public override fun hashCode(v: BaseValue): Int {
    var result: Int = 1
    val state: BaseValue = v
    // Objects.hashCode gives 0 for null, so a null info hashes to 31 * 1 + 0 = 31.
    result = 31 * result + Objects.hashCode((state as SelectedInfoState).info)
    return result
  }
}
