/*
 * Maps CreatorsBlockItemState, which holds a states array of CreatorsItemState alongside an id, a
 * role, a key and a view type, to and from a Parcel, JSON fields and copies. The array is written,
 * read and copied through Serializer, JacksonJsoner and Copier, each given the element class. The
 * scalar fields use plain Parcel or parser calls. Equality and hashing look at the array's
 * contents, so two blocks with separate but equal state arrays match.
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
import ru.valvonex.models.screen.state.contentcard.CreatorsBlockItemState
import ru.valvonex.models.screen.state.contentcard.CreatorsItemState

@StabilityInferred(parameters = 0)
public class CreatorsBlockItemStateObjectMap : ObjectMap<CreatorsBlockItemState> {
  public override fun getFieldsParameter(): String? = null

  public override fun getCurrentVersion(): Int = 1618504646

  public override fun read(
    o: Any,
    `in`: Parcel,
  ) {
    o as CreatorsBlockItemState
    o.id = `in`.readInt()
    o.personRole = `in`.readString()
    o.recomposeKey = `in`.readString()
    // The array must sit between recomposeKey and viewType here, as it does in write, and both
    // sides use the same element class.
    o.states = Serializer.readArray(`in`, CreatorsItemState::class.java)
    o.viewType = `in`.readInt()
  }

  public override fun create(): Any = CreatorsBlockItemState()

  public override fun read(
    s: String,
    o: Any,
    parser: JsonParser,
    treeNode: JsonNode?,
  ): Boolean {
    o as CreatorsBlockItemState
    when (s) {
      "states" -> {
        // Only this key passes treeNode along with the parser; the scalar keys read the current
        // token from the parser alone.
        o.states = JacksonJsoner.readArray(parser, treeNode, CreatorsItemState::class.java)
        return true
      }
      "id" -> {
        o.id = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "recomposeKey" -> {
        o.recomposeKey = parser.valueAsString
        return true
      }
      "personRole" -> {
        o.personRole = parser.valueAsString
        return true
      }
      "viewType" -> {
        o.viewType = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      else -> return false
    }
  }

  public override fun write(
    o: Any,
    out: Parcel,
  ) {
    o as CreatorsBlockItemState
    out.writeInt(o.id)
    out.writeString(o.personRole)
    out.writeString(o.recomposeKey)
    Serializer.writeArray(out, o.states, CreatorsItemState::class.java)
    out.writeInt(o.viewType)
  }

  public override fun equals(value: BaseValue, o: Any?): Boolean {
    value as CreatorsBlockItemState
    o as CreatorsBlockItemState
    // states is compared with contentEquals, which checks element by element rather than comparing
    // references.
    return value.id == o.id &&
        value.personRole == o.personRole &&
        value.recomposeKey == o.recomposeKey &&
        value.states.contentEquals(o.states) &&
        value.viewType == o.viewType
  }

  public override fun hashCode(value: BaseValue): Int {
    value as CreatorsBlockItemState
    var result = 31
    // With id 5, result becomes 36 before the multiply-by-31 steps. A null states array adds 0,
    // the same as the null strings.
    result += value.id
    result = 31 * result + (value.personRole?.hashCode() ?: 0)
    result = 31 * result + (value.recomposeKey?.hashCode() ?: 0)
    result = 31 * result + (value.states?.contentHashCode() ?: 0)
    result = 31 * result + value.viewType
    return result
  }

  @Suppress("UNCHECKED_CAST")
  public override fun createArray(size: Int): Array<out Any?> =
      arrayOfNulls<CreatorsBlockItemState>(size) as Array<Any?>

  public override fun clone(o: Any): Any {
    o as CreatorsBlockItemState
    val n = CreatorsBlockItemState()
    n.id = o.id
    n.personRole = o.personRole
    n.recomposeKey = o.recomposeKey
    // states is copied with Copier.cloneArray rather than by assignment, unlike every other field.
    n.states = Copier.cloneArray(o.states, CreatorsItemState::class.java)
    n.viewType = o.viewType
    return n
  }
}
