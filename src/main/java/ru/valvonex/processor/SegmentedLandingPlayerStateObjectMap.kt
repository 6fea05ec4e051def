/*
 * Maps SegmentedLandingPlayerState, whose only field is the hasError flag, to and from a Parcel
 * and JSON, and provides clone, equality and hash over that flag. write puts one boolean into the
 * Parcel and the Parcel read takes one back, so the two must keep that one-field layout. The JSON
 * read fills the flag when its key arrives and returns whether the key was handled.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.HashMap
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.landing.SegmentedLandingPlayerState

@StabilityInferred(parameters = 0)
public class SegmentedLandingPlayerStateObjectMap : ObjectMap<SegmentedLandingPlayerState> {
  public override fun read(
    o: Any,
    parcel: Parcel,
  ): Unit {
    val v: SegmentedLandingPlayerState = o as SegmentedLandingPlayerState
    // Touches Serializer's migration map; the value itself is not used
    val migrationMap: Map<*, *> = Serializer.VERSION_MIGRATION_MAP
    // Consumes exactly one boolean, matching the single writeBoolean in write.
    v.hasError = if (parcel.readBoolean()) true else false
  }

  public override fun read(
    fieldKey: String,
    o: Any,
    jp: JsonParser,
    on: JsonNode,
  ): Boolean {
    val v: SegmentedLandingPlayerState = o as SegmentedLandingPlayerState
    // Only the key "hasError" is recognised; any other key returns false and leaves the object
    // unchanged.
    when (fieldKey) {
      "hasError" -> {
        v.hasError = JacksonJsoner.tryParseBoolean(jp)
        return true
      }
      else -> return false
    }
  }

  public override fun clone(o: Any): Any {
    val source: SegmentedLandingPlayerState = o as SegmentedLandingPlayerState
    val cloned: SegmentedLandingPlayerState = SegmentedLandingPlayerState()
    cloned.hasError = source.hasError
    return cloned
  }

  public override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<SegmentedLandingPlayerState>(
      i)

  public override fun getFieldsParameter(): String? = null

  public override fun create(): Any = SegmentedLandingPlayerState()

  public override fun equals(value1: BaseValue, value2: Any?): Boolean {
    val v: SegmentedLandingPlayerState = value1 as SegmentedLandingPlayerState
    // Both arguments are cast without a null check, so value2 must be a non-null
    // SegmentedLandingPlayerState or the cast throws.
    val other: SegmentedLandingPlayerState = value2 as
        SegmentedLandingPlayerState
    if (v.hasError != other.hasError) return false
    return true
  }

  public override fun getCurrentVersion(): Int = 411999259

  public override fun write(o: Any, parcel: Parcel) {
    val v: SegmentedLandingPlayerState = o as SegmentedLandingPlayerState
    // Touches Serializer's migration map; the value itself is not used
    val migrationMap: Map<*, *> = Serializer.VERSION_MIGRATION_MAP
    parcel.writeBoolean(v.hasError)
  }

  public override fun hashCode(v: BaseValue): Int {
    var result: Int = 1
    val state: BaseValue = v
    // Uses 1231 for true and 1237 for false, as Boolean.hashCode does: true gives 31 * 1 + 1231 =
    // 1262, false gives 31 + 1237 = 1268.
    result = 31 * result + (if ((state as SegmentedLandingPlayerState).hasError) 1231 else
        1237)
    return result
  }
}
