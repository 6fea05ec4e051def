/*
 * Converts RightBlockState between JSON properties, a sequential Parcel and in-memory copies, and
 * supplies its equality and hash. The JSON read sets one field per recognised property name. write
 * and read(object, input) share one alphabetical field order. clone, equals and hashCode each
 * cover all nine fields. blockType is treated as non-null throughout: a JSON value that yields no
 * enum keeps the existing value, and a Parcel that yields null throws.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.MedallionBlockState
import ru.valvonex.models.screen.state.contentcard.RightBlockState

@StabilityInferred(parameters = 0)
public class RightBlockStateObjectMap : ObjectMap<RightBlockState> {
  public override fun create(): Any {
    return RightBlockState()
  }

  public override fun getFieldsParameter(): String? {
    return null
  }

  /**
   * Returns true when s names one of the nine properties and the field was set. Any other name
   * returns false and leaves the object untouched.
   */
  public override fun read(s: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
    val value = `object` as RightBlockState
    when (s) {
      "priority" -> {
        value.priority = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "actions" -> {
        value.actions = JacksonJsoner.readObject(parser, node, ActionsBlockState::class.java) as
            ActionsBlockState?
        return true
      }
      "pageId" -> {
        value.pageId = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "medallions" -> {
        value.medallions = JacksonJsoner.readObject(parser, node, MedallionBlockState::class.java)
            as MedallionBlockState?
        return true
      }
      "isLoading" -> {
        value.isLoading = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "isVisible" -> {
        value.isVisible = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "timeStamp" -> {
        // timeStamp is the only Long field, so it uses tryParseLong where the Int fields use
        // tryParseInteger.
        value.timeStamp = JacksonJsoner.tryParseLong(parser)
        return true
      }
      "blockType" -> {
        // The result of readEnum is cast to BlockType?, and the elvis operator falls back to the
        // current blockType when that result is null. The field is therefore never cleared by this
        // branch.
        value.blockType = (JacksonJsoner.readEnum(BlockType::class.java, parser.getValueAsString()))
            as BlockType? ?: value.blockType
        return true
      }
      "viewType" -> {
        value.viewType = JacksonJsoner.tryParseInteger(parser)
        return true
      }
    }
    return false
  }

  public override fun createArray(size: Int): Array<out Any?> {
    return arrayOfNulls<RightBlockState>(size)
  }

  public override fun getCurrentVersion(): Int {
    return -938506639
  }

  /**
   * Reads the fields in the order write produced them. The stream carries no names, so reordering
   * either side shifts every later value.
   */
  public override fun read(`object`: Any, input: Parcel) {
    val value = `object` as RightBlockState
    value.actions = Serializer.read(input, ActionsBlockState::class.java) as ActionsBlockState?
    value.blockType = (Serializer.readEnum(input, BlockType::class.java) as BlockType?)!!
    value.isLoading = input.readBoolean()
    value.isVisible = input.readBoolean()
    value.medallions = Serializer.read(input, MedallionBlockState::class.java) as
        MedallionBlockState?
    value.pageId = input.readInt()
    value.priority = input.readInt()
    value.timeStamp = input.readLong()
    value.viewType = input.readInt()
  }

  /**
   * Nested actions and medallions go through Copier.cloneObject; the enum and the primitives are
   * assigned directly.
   */
  public override fun clone(`object`: Any): Any {
    val `object` = `object` as RightBlockState
    return RightBlockState().apply {
        actions = Copier.cloneObject(ActionsBlockState::class.java, `object`.actions) as
            ActionsBlockState?
        blockType = `object`.blockType
        isLoading = `object`.isLoading
        isVisible = `object`.isVisible
        medallions = Copier.cloneObject(MedallionBlockState::class.java, `object`.medallions) as
            MedallionBlockState?
        pageId = `object`.pageId
        priority = `object`.priority
        timeStamp = `object`.timeStamp
        viewType = `object`.viewType
      }
  }

  /**
   * Writes the nine fields alphabetically, matching read(object, input) one for one.
   */
  public override fun write(`object`: Any, output: Parcel) {
    val value = `object` as RightBlockState
    Serializer.write(output, value.actions, ActionsBlockState::class.java)
    Serializer.writeEnum(output, value.blockType)
    output.writeBoolean(value.isLoading)
    output.writeBoolean(value.isVisible)
    Serializer.write(output, value.medallions, MedallionBlockState::class.java)
    output.writeInt(value.pageId)
    output.writeInt(value.priority)
    output.writeLong(value.timeStamp)
    output.writeInt(value.viewType)
  }

  /**
   * Two blocks are equal only when all nine fields match under Objects.equals, with nulls counted
   * as equal to each other.
   */
  public override fun equals(value1: BaseValue, value2: Any): Boolean {
    val value1 = value1 as RightBlockState
    val value2 = value2 as RightBlockState
    return Objects.equals(value1.actions, value2.actions) && Objects.equals(value1.blockType,
        value2.blockType) && Objects.equals(value1.isLoading, value2.isLoading) &&
        Objects.equals(value1.isVisible, value2.isVisible) && Objects.equals(value1.medallions,
        value2.medallions) && Objects.equals(value1.pageId, value2.pageId) &&
        Objects.equals(value1.priority, value2.priority) && Objects.equals(value1.timeStamp,
        value2.timeStamp) && Objects.equals(value1.viewType, value2.viewType)
  }

  /**
   * Uses the same fold as equals: start at 1, multiply by 31 and add each field's hash. Booleans
   * add 1231 for true and 1237 for false.
   */
  public override fun hashCode(value: BaseValue): Int {
    val value = value as RightBlockState
    var result = 1
    result = 31 * result + Objects.hashCode(value.actions)
    result = 31 * result + Objects.hashCode(value.blockType)
    result = 31 * result + (if (value.isLoading) 1231 else 1237)
    result = 31 * result + (if (value.isVisible) 1231 else 1237)
    result = 31 * result + Objects.hashCode(value.medallions)
    result = 31 * result + Objects.hashCode(value.pageId)
    result = 31 * result + Objects.hashCode(value.priority)
    // toInt keeps only the low 32 bits of the Long. For example, 4294967297 (2^32 + 1) adds 1
    // here, the same as a timeStamp of 1.
    result = 31 * result + value.timeStamp.toInt()
    result = 31 * result + Objects.hashCode(value.viewType)
    return result
  }
}
