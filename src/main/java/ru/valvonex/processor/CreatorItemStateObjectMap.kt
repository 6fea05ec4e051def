/*
 * Maps CreatorItemState to and from a binary Parcel, JSON fields and copies, and gives it value
 * equality and hashing over its six fields. write and the Parcel read go through the fields in the
 * same alphabetical order, mixing strings, a Boolean handled by Serializer and an int, so both
 * sides must change together. The keyed JSON read sets one field per call, parsing uniqueId and
 * isActor with JacksonJsoner helpers and the other fields as plain strings.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CreatorItemState

@StabilityInferred(parameters = 0)
public class CreatorItemStateObjectMap : ObjectMap<CreatorItemState> {
  public override fun getFieldsParameter(): String? = null

  public override fun getCurrentVersion(): Int = 2007294129

  public override fun read(
    o: Any,
    `in`: Parcel,
  ) {
    o as CreatorItemState
    o.firstName = `in`.readString()
    o.imageUrl = `in`.readString()
    // The Boolean is read through Serializer rather than a Parcel call, to match
    // Serializer.writeBoolean in write.
    o.isActor = Serializer.readBoolean(`in`)
    o.lastName = `in`.readString()
    o.role = `in`.readString()
    o.uniqueId = `in`.readInt()
  }

  public override fun create(): Any = CreatorItemState()

  public override fun read(
    s: String,
    o: Any,
    parser: JsonParser,
    treeNode: JsonNode?,
  ): Boolean {
    o as CreatorItemState
    // Any key not listed returns false and leaves the object unchanged.
    when (s) {
      "lastName" -> {
        o.lastName = parser.valueAsString
        return true
      }
      "imageUrl" -> {
        o.imageUrl = parser.valueAsString
        return true
      }
      "uniqueId" -> {
        o.uniqueId = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "role" -> {
        o.role = parser.valueAsString
        return true
      }
      "firstName" -> {
        o.firstName = parser.valueAsString
        return true
      }
      "isActor" -> {
        o.isActor = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      else -> return false
    }
  }

  public override fun write(
    o: Any,
    out: Parcel,
  ) {
    o as CreatorItemState
    out.writeString(o.firstName)
    out.writeString(o.imageUrl)
    Serializer.writeBoolean(out, o.isActor)
    out.writeString(o.lastName)
    out.writeString(o.role)
    out.writeInt(o.uniqueId)
  }

  public override fun equals(value: BaseValue, o: Any?): Boolean {
    value as CreatorItemState
    o as CreatorItemState
    return value.firstName == o.firstName &&
        value.imageUrl == o.imageUrl &&
        value.isActor == o.isActor &&
        value.lastName == o.lastName &&
        value.role == o.role &&
        value.uniqueId == o.uniqueId
  }

  public override fun hashCode(value: BaseValue): Int {
    value as CreatorItemState
    var result = 31
    result += (value.firstName?.hashCode() ?: 0)
    result = 31 * result + (value.imageUrl?.hashCode() ?: 0)
    // 1231 and 1237 are the values Java's Boolean.hashCode uses for true and false. Because three
    // more multiply-by-31 steps follow, flipping isActor changes the final hash by 6 × 31³ =
    // 178746.
    result = 31 * result + (if (value.isActor) 1231 else 1237)
    result = 31 * result + (value.lastName?.hashCode() ?: 0)
    result = 31 * result + (value.role?.hashCode() ?: 0)
    // uniqueId is added as it is, so uniqueId 2 gives a hash 2 higher than uniqueId 0 when the
    // other fields are the same.
    result = 31 * result + value.uniqueId
    return result
  }

  @Suppress("UNCHECKED_CAST")
  public override fun createArray(size: Int): Array<out Any?> =
      arrayOfNulls<CreatorItemState>(size) as Array<Any?>

  public override fun clone(o: Any): Any {
    o as CreatorItemState
    // Each field is copied by plain assignment, so the strings are shared with the source object.
    val n = CreatorItemState()
    n.firstName = o.firstName
    n.imageUrl = o.imageUrl
    n.isActor = o.isActor
    n.lastName = o.lastName
    n.role = o.role
    n.uniqueId = o.uniqueId
    return n
  }
}
