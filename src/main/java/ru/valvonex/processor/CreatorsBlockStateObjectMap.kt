/*
 * Maps CreatorsBlockState to and from a Parcel, JSON fields and copies. It holds an enum type,
 * loading and visibility flags, a page id, a priority, a timestamp, a view type and a states array
 * of CreatorsItemState. write and the Parcel read keep one alphabetical field order, using
 * Serializer for the enum, the booleans and the array, and plain Parcel calls for the ints and the
 * long. equals compares every field, with the array compared by contents, and hashCode combines
 * the same eight fields, so equal blocks get equal hashes.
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
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.CreatorsBlockState
import ru.valvonex.models.screen.state.contentcard.CreatorsItemState

@StabilityInferred(parameters = 0)
public class CreatorsBlockStateObjectMap : ObjectMap<CreatorsBlockState> {
  public override fun getFieldsParameter(): String? = null

  public override fun getCurrentVersion(): Int = -846906903

  public override fun read(
    o: Any,
    `in`: Parcel,
  ) {
    o as CreatorsBlockState
    // Reads must follow the order in write exactly: enum, two booleans, pageId, priority, array,
    // timeStamp as a long, then viewType. Any mismatch misreads every later value.
    o.blockType = Serializer.readEnum(`in`, BlockType::class.java)
    o.isLoading = Serializer.readBoolean(`in`)
    o.isVisible = Serializer.readBoolean(`in`)
    o.pageId = `in`.readInt()
    o.priority = `in`.readInt()
    o.states = Serializer.readArray(`in`, CreatorsItemState::class.java)
    o.timeStamp = `in`.readLong()
    o.viewType = `in`.readInt()
  }

  public override fun create(): Any = CreatorsBlockState()

  public override fun read(
    s: String,
    o: Any,
    parser: JsonParser,
    treeNode: JsonNode?,
  ): Boolean {
    o as CreatorsBlockState
    when (s) {
      "priority" -> {
        o.priority = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "pageId" -> {
        o.pageId = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "states" -> {
        o.states = JacksonJsoner.readArray(parser, treeNode, CreatorsItemState::class.java)
        return true
      }
      "isLoading" -> {
        o.isLoading = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "isVisible" -> {
        o.isVisible = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "timeStamp" -> {
        // timeStamp is the only field parsed as a long, which matches its writeLong and readLong
        // in the Parcel path.
        o.timeStamp = JacksonJsoner.tryParseLong(parser)
        return true
      }
      "blockType" -> {
        // The enum is resolved from the token's string value by JacksonJsoner.readEnum, given
        // BlockType's class.
        o.blockType = JacksonJsoner.readEnum(BlockType::class.java, parser.valueAsString)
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
    o as CreatorsBlockState
    Serializer.writeEnum(out, o.blockType)
    Serializer.writeBoolean(out, o.isLoading)
    Serializer.writeBoolean(out, o.isVisible)
    out.writeInt(o.pageId)
    out.writeInt(o.priority)
    Serializer.writeArray(out, o.states, CreatorsItemState::class.java)
    out.writeLong(o.timeStamp)
    out.writeInt(o.viewType)
  }

  public override fun equals(value: BaseValue, o: Any?): Boolean {
    value as CreatorsBlockState
    o as CreatorsBlockState
    return value.blockType == o.blockType &&
        value.isLoading == o.isLoading &&
        value.isVisible == o.isVisible &&
        value.pageId == o.pageId &&
        value.priority == o.priority &&
        value.states.contentEquals(o.states) &&
        value.timeStamp == o.timeStamp &&
        value.viewType == o.viewType
  }

  public override fun hashCode(value: BaseValue): Int {
    value as CreatorsBlockState
    var result = 31
    // A null blockType adds 0. The two boolean terms use Java's Boolean.hashCode values, 1231 for
    // true and 1237 for false.
    result += (value.blockType?.hashCode() ?: 0)
    result = 31 * result + (if (value.isLoading) 1231 else 1237)
    result = 31 * result + (if (value.isVisible) 1231 else 1237)
    result = 31 * result + value.pageId
    result = 31 * result + value.priority
    result = 31 * result + (value.states?.contentHashCode() ?: 0)
    // toInt keeps only the low 32 bits, so a timeStamp of 4294967297 adds 1, the same as a
    // timeStamp of 1.
    result = 31 * result + value.timeStamp.toInt()
    result = 31 * result + value.viewType
    return result
  }

  @Suppress("UNCHECKED_CAST")
  public override fun createArray(size: Int): Array<out Any?> =
      arrayOfNulls<CreatorsBlockState>(size) as Array<Any?>

  public override fun clone(o: Any): Any {
    o as CreatorsBlockState
    val n = CreatorsBlockState()
    n.blockType = o.blockType
    n.isLoading = o.isLoading
    n.isVisible = o.isVisible
    n.pageId = o.pageId
    n.priority = o.priority
    // The array is copied with Copier.cloneArray, while the enum, the flags and the numbers are
    // assigned directly.
    n.states = Copier.cloneArray(o.states, CreatorsItemState::class.java)
    n.timeStamp = o.timeStamp
    n.viewType = o.viewType
    return n
  }
}
