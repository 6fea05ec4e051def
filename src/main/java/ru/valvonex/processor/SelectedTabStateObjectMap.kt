/*
 * Maps SelectedTabState, which holds only the selectedTab int, to and from a Parcel and JSON, and
 * provides clone, equality and hash based on that int.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SelectedTabState

@StabilityInferred(parameters = 0)
public class SelectedTabStateObjectMap : ObjectMap<SelectedTabState> {
  public override fun read(
    o: Any,
    parcel: Parcel,
  ): Unit {
    val v: SelectedTabState = o as SelectedTabState
    // Consumes one int, the one that writeInt in write produced.
    v.selectedTab = parcel.readInt()
  }

  public override fun read(
    fieldKey: String,
    o: Any,
    jp: JsonParser,
    on: JsonNode,
  ): Boolean {
    val v: SelectedTabState = o as SelectedTabState
    // Only "selectedTab" is handled, parsed through JacksonJsoner.tryParseInteger; other keys
    // return false and leave the object as it was.
    when (fieldKey) {
      "selectedTab" -> {
        v.selectedTab = JacksonJsoner.tryParseInteger(jp)
        return true
      }
      else -> return false
    }
  }

  public override fun clone(o: Any): Any {
    val source: SelectedTabState = o as SelectedTabState
    val cloned: SelectedTabState = SelectedTabState()
    cloned.selectedTab = source.selectedTab
    return cloned
  }

  /**
   * A negative i throws NegativeArraySizeException; otherwise every slot starts as null.
   */
  public override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<SelectedTabState>(i)

  public override fun getFieldsParameter(): String? = null

  public override fun create(): Any = SelectedTabState()

  public override fun equals(value1: BaseValue, value2: Any?): Boolean {
    val v: SelectedTabState = value1 as SelectedTabState
    val other: SelectedTabState = value2 as SelectedTabState
    if (v.selectedTab != other.selectedTab) return false
    return true
  }

  public override fun getCurrentVersion(): Int = -2133280414

  public override fun write(o: Any, parcel: Parcel) {
    val v: SelectedTabState = o as SelectedTabState
    parcel.writeInt(v.selectedTab)
  }

  public override fun hashCode(v: BaseValue): Int {
    var result: Int = 1
    val state: BaseValue = v
    // The hash is the int plus 31: selectedTab = 2 gives 31 * 1 + 2 = 33, and a negative tab gives
    // a result below 31.
    result = 31 * result + (state as SelectedTabState).selectedTab
    return result
  }
}
