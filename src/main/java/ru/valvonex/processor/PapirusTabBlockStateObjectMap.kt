/*
 * Maps PapirusTabBlockState, which carries the same seven properties handled for PapirusBlockState
 * plus a nullable tabName, through the ObjectMap operations. create and the Parcel read rebuild an
 * object, clone copies each property into a new instance, and hashCode and equals cover all eight
 * properties. The Parcel layout puts tabName between priority and timeStamp, and the read side has
 * to mirror that position exactly. PapirusState holds arrays of this type, so its array hashing
 * and comparison depend on these elements.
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
import ru.valvonex.models.screen.state.contentcard.PapirusTabBlockState

class PapirusTabBlockStateObjectMap : ObjectMap<PapirusTabBlockState> {
  override fun getCurrentVersion(): Int = -1796223083

  override fun getFieldsParameter(): String? = null

  override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PapirusTabBlockState>(count)

  override fun create(): Any = PapirusTabBlockState()

  /**
   * Copies each of the eight properties by assignment; value must be a PapirusTabBlockState or the
   * cast throws.
   */
  override fun clone(value: Any?): Any {
    val src = value as PapirusTabBlockState
    val dst = PapirusTabBlockState()
    dst.blockType = src.blockType
    dst.isLoading = src.isLoading
    dst.isVisible = src.isVisible
    dst.pageId = src.pageId
    dst.priority = src.priority
    dst.tabName = src.tabName
    dst.timeStamp = src.timeStamp
    dst.viewType = src.viewType
    return dst
  }

  /**
   * Same 31-multiplier scheme as the block state, with tabName inserted after priority; starting
   * from 1, a null blockType gives 31 and isVisible false then adds 1237 to 31 times the previous
   * value.
   */
  override fun hashCode(value: BaseValue?): Int {
    val obj = value as PapirusTabBlockState
    var result = 1
    result = 31 * result + Objects.hashCode(obj.blockType)
    result = 31 * result + (if (obj.isLoading) 1231 else 1237)
    result = 31 * result + (if (obj.isVisible) 1231 else 1237)
    result = 31 * result + obj.pageId
    result = 31 * result + obj.priority
    // A null tabName adds 0, otherwise its String hash, so "a" contributes 97 at this step.
    result = 31 * result + (if (obj.tabName == null) 0 else obj.tabName?.hashCode() ?: 0)
    // Truncates timeStamp to its low 32 bits; values that differ only above bit 31 hash the same
    // but still compare unequal.
    result = 31 * result + obj.timeStamp.toInt()
    result = 31 * result + obj.viewType
    return result
  }

  override fun equals(value: BaseValue?, value2: Any?): Boolean {
    val obj = value as PapirusTabBlockState
    val obj2 = value2 as PapirusTabBlockState
    // String comparison with == is null-safe, so two null tabNames are equal and null against ""
    // is not.
    return (obj.blockType == obj2.blockType &&
      obj.isLoading == obj2.isLoading &&
      obj.isVisible == obj2.isVisible &&
      obj.pageId == obj2.pageId &&
      obj.priority == obj2.priority &&
      obj.tabName == obj2.tabName &&
      obj.timeStamp == obj2.timeStamp &&
      obj.viewType == obj2.viewType)
  }

  override fun write(value: Any?, dest: Parcel) {
    val obj = value as PapirusTabBlockState
    Serializer.writeEnum(dest, obj.blockType)
    dest.writeBoolean(obj.isLoading)
    dest.writeBoolean(obj.isVisible)
    dest.writeInt(obj.pageId)
    dest.writeInt(obj.priority)
    // tabName sits after priority and before timeStamp; readString in read must stay at the
    // matching slot or the long and int that follow are misread.
    dest.writeString(obj.tabName)
    dest.writeLong(obj.timeStamp)
    dest.writeInt(obj.viewType)
  }

  override fun read(value: Any?, source: Parcel) {
    val `object` = value as PapirusTabBlockState
    `object`.blockType = Serializer.readEnum(source, BlockType::class.java)
    `object`.isLoading = source.readBoolean()
    `object`.isVisible = source.readBoolean()
    `object`.pageId = source.readInt()
    `object`.priority = source.readInt()
    `object`.tabName = source.readString()
    `object`.timeStamp = source.readLong()
    `object`.viewType = source.readInt()
  }

  /**
   * Accepts the eight JSON keys, each named like its property; unknown or null field names return
   * false.
   */
  override fun read(field: String?, value: Any?, jp: JsonParser, tree: JsonNode): Boolean {
    val obj = value as PapirusTabBlockState
    when (field) {
			"blockType" -> {
        obj.blockType = JacksonJsoner.readEnum(BlockType::class.java, jp.valueAsString)
        return true
      }
			"isLoading" -> {
        obj.isLoading = JacksonJsoner.tryParseBoolean(jp)
        return true
      }
			"isVisible" -> {
        obj.isVisible = JacksonJsoner.tryParseBoolean(jp)
        return true
      }
			"pageId" -> {
        obj.pageId = JacksonJsoner.tryParseInteger(jp)
        return true
      }
			"priority" -> {
        obj.priority = JacksonJsoner.tryParseInteger(jp)
        return true
      }
			"tabName" -> {
        // tabName takes the token text directly; Jackson's valueAsString gives null for a JSON
        // null or for a non-scalar token such as an object.
        obj.tabName = jp.valueAsString
        return true
      }
			"timeStamp" -> {
        obj.timeStamp = JacksonJsoner.tryParseLong(jp)
        return true
      }
			"viewType" -> {
        obj.viewType = JacksonJsoner.tryParseInteger(jp)
        return true
      }
    }
    return false
  }
}
