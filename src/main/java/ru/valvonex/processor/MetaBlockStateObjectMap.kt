/*
 * Converts MetaBlockState between a new instance, a copy, a Parcel and JSON, and supplies its
 * value equality and hash. The nine fields go to the parcel in a fixed order, each with its own
 * type: an enum, two strings, two booleans, three ints and a long. The reader must repeat that
 * order and those types exactly. JSON input is dispatched by field name, so it does not depend on
 * that order. Numbers and booleans from JSON go through the parse helpers in JacksonJsoner, and
 * the block type is looked up from its text.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.MetaBlockState

public class MetaBlockStateObjectMap : ObjectMap<MetaBlockState> {
  override fun getCurrentVersion(): Int = -543340533

  override fun getFieldsParameter(): String? = null

  override fun create(): Any = MetaBlockState()

  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<MetaBlockState>(size) as Array<Any?>

  override fun clone(objToClone: Any): Any {
    objToClone as MetaBlockState
    val obj = MetaBlockState()
    obj.blockType = objToClone.blockType
    obj.firstLine = objToClone.firstLine
    obj.isLoading = objToClone.isLoading
    obj.isVisible = objToClone.isVisible
    obj.pageId = objToClone.pageId
    obj.priority = objToClone.priority
    obj.secondLine = objToClone.secondLine
    obj.timeStamp = objToClone.timeStamp
    obj.viewType = objToClone.viewType
    return obj
  }

  override fun write(objToWrite: Any, parcel: Parcel) {
    objToWrite as MetaBlockState
    // The enum is written through Serializer rather than a plain parcel call. The reader matches
    // it with Serializer.readEnum and BlockType, so both sides agree on its form.
    Serializer.writeEnum(parcel, objToWrite.blockType)
    parcel.writeString(objToWrite.firstLine)
    parcel.writeBoolean(objToWrite.isLoading)
    parcel.writeBoolean(objToWrite.isVisible)
    parcel.writeInt(objToWrite.pageId)
    parcel.writeInt(objToWrite.priority)
    parcel.writeString(objToWrite.secondLine)
    // The timestamp is written as a long, and read mirrors it with readLong. Each value that
    // follows depends on this type matching on both sides.
    parcel.writeLong(objToWrite.timeStamp)
    parcel.writeInt(objToWrite.viewType)
  }

  override fun read(objToRead: Any, parcel: Parcel) {
    objToRead as MetaBlockState
    val obj = objToRead
    obj.blockType = Serializer.readEnum(parcel, BlockType::class.java)
    obj.firstLine = parcel.readString()
    obj.isLoading = parcel.readBoolean()
    obj.isVisible = parcel.readBoolean()
    obj.pageId = parcel.readInt()
    obj.priority = parcel.readInt()
    obj.secondLine = parcel.readString()
    obj.timeStamp = parcel.readLong()
    obj.viewType = parcel.readInt()
  }

  override fun read(
    fieldName: String,
    objToRead: Any,
    parser: JsonParser,
    node: JsonNode,
  ): Boolean {
    objToRead as MetaBlockState
    val obj = objToRead
    when (fieldName) {
      "priority" -> {
        obj.priority = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "pageId" -> {
        obj.pageId = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "isLoading" -> {
        obj.isLoading = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "isVisible" -> {
        obj.isVisible = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "timeStamp" -> {
        obj.timeStamp = JacksonJsoner.tryParseLong(parser)
        return true
      }
      "firstLine" -> {
        obj.firstLine = parser.valueAsString
        return true
      }
      "secondLine" -> {
        obj.secondLine = parser.valueAsString
        return true
      }
      "blockType" -> {
        // Chooses the enum constant from the field's text through JacksonJsoner.readEnum, with
        // BlockType as the target type.
        obj.blockType =
            JacksonJsoner.readEnum(BlockType::class.java, parser.valueAsString)
        return true
      }
      "viewType" -> {
        obj.viewType = JacksonJsoner.tryParseInteger(parser)
        return true
      }
    }
    return false
  }

  /**
   * Primitive fields are compared with ==. Nullable references are compared with Objects.equals,
   * so two nulls count as equal.
   */
  override fun equals(value1: BaseValue, value2: Any): Boolean {
    value1 as MetaBlockState
    value2 as MetaBlockState
    return Objects.equals(value1.blockType, value2.blockType) &&
        Objects.equals(value1.firstLine, value2.firstLine) &&
        value1.isLoading == value2.isLoading &&
        value1.isVisible == value2.isVisible && value1.pageId == value2.pageId &&
        value1.priority == value2.priority &&
        Objects.equals(value1.secondLine, value2.secondLine) &&
        value1.timeStamp == value2.timeStamp && value1.viewType == value2.viewType
  }

  override fun hashCode(value: BaseValue): Int {
    value as MetaBlockState
    var result = 1
    result = 31 * result + Objects.hashCode(value.blockType)
    result = 31 * result + Objects.hashCode(value.firstLine)
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so booleans hash
    // the same way they do in Java.
    result = 31 * result + (if (value.isLoading) 1231 else 1237)
    result = 31 * result + (if (value.isVisible) 1231 else 1237)
    result = 31 * result + value.pageId
    result = 31 * result + value.priority
    result = 31 * result + Objects.hashCode(value.secondLine)
    // toInt keeps only the low 32 bits. For example, 4294967297 (2^32 + 1) hashes like 1. equals
    // still compares the full long, so this can only cause collisions; it never gives equal
    // objects different hashes.
    result = 31 * result + value.timeStamp.toInt()
    result = 31 * result + value.viewType
    return result
  }
}
