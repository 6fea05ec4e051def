/*
 * Maps SegmentedLandingState, which holds link titles, button data, two flags and an array of
 * SegmentedLandingBlockState, to and from a Parcel and JSON, and provides clone, equality and
 * hash. Scalar fields are handled inline. The blocks array, the Action enum and the ActionParams
 * object are passed, with their class, to Serializer for the Parcel, to JacksonJsoner for JSON and
 * to Copier for cloning. The Parcel read and write must keep the same field order, because the
 * stream holds no field names.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState
import ru.valvonex.models.screen.state.landing.SegmentedLandingState

@StabilityInferred(parameters = 0)
public class SegmentedLandingStateObjectMap : ObjectMap<SegmentedLandingState> {
  public override fun read(
    o: Any,
    parcel: Parcel,
  ): Unit {
    val v: SegmentedLandingState = o as SegmentedLandingState
    v.authLinkTitle = parcel.readString()
    // The blocks array, the enum and ActionParams are read through Serializer in the same
    // positions that write filled with writeArray, writeEnum and write.
    v.blocks = Serializer.readArray(parcel, SegmentedLandingBlockState::class.java)
    v.buttonAction = Serializer.readEnum(parcel, Action::class.java)
    v.buttonActionParams = Serializer.read(parcel, ActionParams::class.java)
    v.buttonInfo = parcel.readString()
    v.buttonTitle = parcel.readString()
    v.certLinkTitle = parcel.readString()
    // The two flags come last, showAuthLink then showCertLink, matching the two writeBoolean calls
    // at the end of write.
    v.showAuthLink = if (parcel.readBoolean()) true else false
    v.showCertLink = if (parcel.readBoolean()) true else false
  }

  public override fun read(
    fieldKey: String,
    o: Any,
    jp: JsonParser,
    on: JsonNode,
  ): Boolean {
    val v: SegmentedLandingState = o as SegmentedLandingState
    when (fieldKey) {
      "authLinkTitle" -> {
        v.authLinkTitle = jp.getValueAsString()
        return true
      }
      "blocks" -> {
        // Unlike the scalar keys, blocks and buttonActionParams hand both the parser and the node
        // to JacksonJsoner along with the target class.
        v.blocks = JacksonJsoner.readArray(jp, on, SegmentedLandingBlockState::class.java)
        return true
      }
      "buttonAction" -> {
        // The enum is read from the token's text via getValueAsString, so JacksonJsoner.readEnum
        // receives null when the token is JSON null, an object or an array.
        v.buttonAction = JacksonJsoner.readEnum(Action::class.java, jp.getValueAsString())
        return true
      }
      "buttonActionParams" -> {
        v.buttonActionParams = JacksonJsoner.readObject(jp, on, ActionParams::class.java)
        return true
      }
      "buttonInfo" -> {
        v.buttonInfo = jp.getValueAsString()
        return true
      }
      "buttonTitle" -> {
        v.buttonTitle = jp.getValueAsString()
        return true
      }
      "certLinkTitle" -> {
        v.certLinkTitle = jp.getValueAsString()
        return true
      }
      "showAuthLink" -> {
        v.showAuthLink = JacksonJsoner.tryParseBoolean(jp)
        return true
      }
      "showCertLink" -> {
        v.showCertLink = JacksonJsoner.tryParseBoolean(jp)
        return true
      }
      else -> return false
    }
  }

  public override fun clone(o: Any): Any {
    val source: SegmentedLandingState = o as SegmentedLandingState
    val cloned: SegmentedLandingState = SegmentedLandingState()
    cloned.authLinkTitle = source.authLinkTitle
    // Only blocks and buttonActionParams go through Copier; the strings, the enum constant and the
    // flags are assigned, so the clone shares those values with the source.
    cloned.blocks = Copier.cloneArray(source.blocks, SegmentedLandingBlockState::class.java)
    cloned.buttonAction = source.buttonAction
    cloned.buttonActionParams = Copier.cloneObject(ActionParams::class.java,
        source.buttonActionParams)
    cloned.buttonInfo = source.buttonInfo
    cloned.buttonTitle = source.buttonTitle
    cloned.certLinkTitle = source.certLinkTitle
    cloned.showAuthLink = source.showAuthLink
    cloned.showCertLink = source.showCertLink
    return cloned
  }

  public override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<SegmentedLandingState>(i)

  public override fun getFieldsParameter(): String? = null

  public override fun create(): Any = SegmentedLandingState()

  public override fun equals(value1: BaseValue, value2: Any?): Boolean {
    val v: SegmentedLandingState = value1 as SegmentedLandingState
    val other: SegmentedLandingState = value2 as SegmentedLandingState
    if (Objects.equals(v.authLinkTitle, other.authLinkTitle).not()) return false
    // contentEquals compares the blocks element by element with each element's equals, not by
    // array identity; Arrays.hashCode below hashes the same way, so equal states get equal hashes.
    if (v.blocks.contentEquals(other.blocks).not()) return false
    if (Objects.equals(v.buttonAction, other.buttonAction).not()) return false
    if (Objects.equals(v.buttonActionParams, other.buttonActionParams).not()) return false
    if (Objects.equals(v.buttonInfo, other.buttonInfo).not()) return false
    if (Objects.equals(v.buttonTitle, other.buttonTitle).not()) return false
    if (Objects.equals(v.certLinkTitle, other.certLinkTitle).not()) return false
    if (v.showAuthLink != other.showAuthLink) return false
    if (v.showCertLink != other.showCertLink) return false
    return true
  }

  public override fun getCurrentVersion(): Int = -888161574

  public override fun write(o: Any, parcel: Parcel) {
    val v: SegmentedLandingState = o as SegmentedLandingState
    parcel.writeString(v.authLinkTitle)
    Serializer.writeArray(parcel, v.blocks, SegmentedLandingBlockState::class.java)
    Serializer.writeEnum(parcel, v.buttonAction)
    Serializer.write(parcel, v.buttonActionParams, ActionParams::class.java)
    parcel.writeString(v.buttonInfo)
    parcel.writeString(v.buttonTitle)
    parcel.writeString(v.certLinkTitle)
    parcel.writeBoolean(v.showAuthLink)
    parcel.writeBoolean(v.showCertLink)
  }

  public override fun hashCode(v: BaseValue): Int {
    var result: Int = 1
    val state: BaseValue = v
    result = 31 * result + Objects.hashCode((state as SegmentedLandingState).authLinkTitle)
    // Arrays.hashCode returns 0 for a null array and otherwise combines the elements' hashCodes,
    // in step with contentEquals in equals.
    result = 31 * result + Arrays.hashCode(state.blocks)
    result = 31 * result + Objects.hashCode(state.buttonAction)
    result = 31 * result + Objects.hashCode(state.buttonActionParams)
    result = 31 * result + Objects.hashCode(state.buttonInfo)
    result = 31 * result + Objects.hashCode(state.buttonTitle)
    result = 31 * result + Objects.hashCode(state.certLinkTitle)
    // Each flag adds 1231 when true and 1237 when false, as Boolean.hashCode does.
    result = 31 * result + if (state.showAuthLink) 1231 else 1237
    result = 31 * result + if (state.showCertLink) 1231 else 1237
    return result
  }
}
