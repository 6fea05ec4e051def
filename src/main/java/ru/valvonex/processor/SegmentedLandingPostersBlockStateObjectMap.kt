/*
 * Maps SegmentedLandingPostersBlockState, six strings and two ints, to and from a Parcel and JSON,
 * and provides clone, equality and hash over the same eight fields. The Parcel form carries no
 * field names: write emits the fields in a fixed order and the Parcel read takes them back in that
 * same order. Adding or reordering a field therefore means changing both methods together. The
 * JSON read handles one key per call and returns whether that key matched a field.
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
import ru.valvonex.models.screen.state.landing.SegmentedLandingPostersBlockState

@StabilityInferred(parameters = 0)
public class SegmentedLandingPostersBlockStateObjectMap : ObjectMap<SegmentedLandingPostersBlockState> {
  public override fun read(
    o: Any,
    parcel: Parcel,
  ): Unit {
    val v: SegmentedLandingPostersBlockState = o as SegmentedLandingPostersBlockState
    // Reads in the order write wrote: grootId, id, the two mobile image URLs, title,
    // tvButtonCaption, tvImageUrl, type; a mismatch would shift every later value into the wrong
    // field.
    v.grootId = parcel.readString()
    v.id = parcel.readInt()
    v.mobileImageNarrowUrl = parcel.readString()
    v.mobileImageWideUrl = parcel.readString()
    v.title = parcel.readString()
    v.tvButtonCaption = parcel.readString()
    v.tvImageUrl = parcel.readString()
    v.type = parcel.readInt()
  }

  public override fun read(
    fieldKey: String,
    o: Any,
    jp: JsonParser,
    on: JsonNode,
  ): Boolean {
    val v: SegmentedLandingPostersBlockState = o as SegmentedLandingPostersBlockState
    // String fields use Jackson's getValueAsString, which yields the text of a scalar token and
    // null for JSON null, objects or arrays; the two int fields go through tryParseInteger
    // instead. Unknown keys return false without touching the object.
    when (fieldKey) {
      "grootId" -> {
        v.grootId = jp.getValueAsString()
        return true
      }
      "id" -> {
        v.id = JacksonJsoner.tryParseInteger(jp)
        return true
      }
      "mobileImageNarrowUrl" -> {
        v.mobileImageNarrowUrl = jp.getValueAsString()
        return true
      }
      "mobileImageWideUrl" -> {
        v.mobileImageWideUrl = jp.getValueAsString()
        return true
      }
      "title" -> {
        v.title = jp.getValueAsString()
        return true
      }
      "tvButtonCaption" -> {
        v.tvButtonCaption = jp.getValueAsString()
        return true
      }
      "tvImageUrl" -> {
        v.tvImageUrl = jp.getValueAsString()
        return true
      }
      "type" -> {
        v.type = JacksonJsoner.tryParseInteger(jp)
        return true
      }
      else -> return false
    }
  }

  public override fun clone(o: Any): Any {
    val source: SegmentedLandingPostersBlockState = o as SegmentedLandingPostersBlockState
    // All eight fields are copied by assignment, so the copy holds the same String instances as
    // the source.
    val cloned: SegmentedLandingPostersBlockState = SegmentedLandingPostersBlockState()
    cloned.grootId = source.grootId
    cloned.id = source.id
    cloned.mobileImageNarrowUrl = source.mobileImageNarrowUrl
    cloned.mobileImageWideUrl = source.mobileImageWideUrl
    cloned.title = source.title
    cloned.tvButtonCaption = source.tvButtonCaption
    cloned.tvImageUrl = source.tvImageUrl
    cloned.type = source.type
    return cloned
  }

  /**
   * Returns an array of length i with every slot null; a negative i throws
   * NegativeArraySizeException.
   */
  public override fun createArray(i: Int): Array<out Any?> =
      arrayOfNulls<SegmentedLandingPostersBlockState>(i)

  public override fun getFieldsParameter(): String? = null

  public override fun create(): Any = SegmentedLandingPostersBlockState()

  public override fun equals(value1: BaseValue, value2: Any?): Boolean {
    val v: SegmentedLandingPostersBlockState = value1 as SegmentedLandingPostersBlockState
    val other: SegmentedLandingPostersBlockState = value2 as SegmentedLandingPostersBlockState
    // Objects.equals treats two null strings as equal and a null against a non-null string as
    // different; ints are compared directly, and the first mismatch returns false.
    if (Objects.equals(v.grootId, other.grootId).not()) return false
    if (v.id != other.id) return false
    if (Objects.equals(v.mobileImageNarrowUrl, other.mobileImageNarrowUrl).not()) return false
    if (Objects.equals(v.mobileImageWideUrl, other.mobileImageWideUrl).not()) return false
    if (Objects.equals(v.title, other.title).not()) return false
    if (Objects.equals(v.tvButtonCaption, other.tvButtonCaption).not()) return false
    if (Objects.equals(v.tvImageUrl, other.tvImageUrl).not()) return false
    if (v.type != other.type) return false
    return true
  }

  public override fun getCurrentVersion(): Int = -1690928884

  public override fun write(o: Any, parcel: Parcel) {
    val v: SegmentedLandingPostersBlockState = o as SegmentedLandingPostersBlockState
    parcel.writeString(v.grootId)
    parcel.writeInt(v.id)
    parcel.writeString(v.mobileImageNarrowUrl)
    parcel.writeString(v.mobileImageWideUrl)
    parcel.writeString(v.title)
    parcel.writeString(v.tvButtonCaption)
    parcel.writeString(v.tvImageUrl)
    parcel.writeInt(v.type)
  }

  public override fun hashCode(v: BaseValue): Int {
    var result: Int = 1
    val state: BaseValue = v
    // Folds each field into a running 31-based hash in the same order as equals, with
    // Objects.hashCode giving 0 for a null string: a null grootId gives 31 * 1 + 0 = 31, then id =
    // 2 gives 31 * 31 + 2 = 963. Later steps can exceed Int range and wrap around.
    result = 31 * result + Objects.hashCode((state as SegmentedLandingPostersBlockState).grootId)
    result = 31 * result + state.id
    result = 31 * result + Objects.hashCode(state.mobileImageNarrowUrl)
    result = 31 * result + Objects.hashCode(state.mobileImageWideUrl)
    result = 31 * result + Objects.hashCode(state.title)
    result = 31 * result + Objects.hashCode(state.tvButtonCaption)
    result = 31 * result + Objects.hashCode(state.tvImageUrl)
    result = 31 * result + state.type
    return result
  }
}
