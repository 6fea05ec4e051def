/*
 * Maps PapirusBlockState to and from a binary Parcel and JSON, and gives it field-by-field copy,
 * hash and equality, all through the ObjectMap contract. create builds an empty instance that
 * either read method then fills, while clone copies all seven properties into a fresh one. The
 * Parcel methods write and read the fields in one fixed order, so a stream can only be read back
 * by the same sequence. JSON input arrives one field at a time through the three-argument read,
 * keyed by the JSON property name.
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
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState

class PapirusBlockStateObjectMap : ObjectMap<PapirusBlockState> {
  override fun getCurrentVersion(): Int = -1528294153

  /**
   * No field list is given for this type, unlike the maps below that return their JSON keys
   * comma-separated.
   */
  override fun getFieldsParameter(): String? = null

  override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PapirusBlockState>(count)

  override fun create(): Any = PapirusBlockState()

  /**
   * Copies every property by plain assignment into a new instance; value must be a
   * PapirusBlockState or the cast throws ClassCastException.
   */
  override fun clone(value: Any?): Any {
    val src = value as PapirusBlockState
    val dst = PapirusBlockState()
    dst.blockType = src.blockType
    dst.isLoading = src.isLoading
    dst.isVisible = src.isVisible
    dst.pageId = src.pageId
    dst.priority = src.priority
    dst.timeStamp = src.timeStamp
    dst.viewType = src.viewType
    return dst
  }

  /**
   * Combines the fields in declaration order with the 31-multiplier scheme, and booleans give 1231
   * or 1237 as Boolean.hashCode does; with a null blockType and isLoading true, the running value
   * goes 1, 31, 2192.
   */
  override fun hashCode(value: BaseValue?): Int {
    val obj = value as PapirusBlockState
    var result = 1
    result = 31 * result + Objects.hashCode(obj.blockType)
    result = 31 * result + (if (obj.isLoading) 1231 else 1237)
    result = 31 * result + (if (obj.isVisible) 1231 else 1237)
    result = 31 * result + obj.pageId
    result = 31 * result + obj.priority
    // Only the low 32 bits of timeStamp enter the hash, so 4294967297 and 1 contribute the same,
    // while equals still compares the full long.
    result = 31 * result + obj.timeStamp.toInt()
    result = 31 * result + obj.viewType
    return result
  }

  override fun equals(value: BaseValue?, value2: Any?): Boolean {
    val obj = value as PapirusBlockState
    val obj2 = value2 as PapirusBlockState
    return (obj.blockType == obj2.blockType &&
       obj.isLoading == obj2.isLoading &&
       obj.isVisible == obj2.isVisible &&
       obj.pageId == obj2.pageId &&
       obj.priority == obj2.priority &&
       obj.timeStamp == obj2.timeStamp &&
       obj.viewType == obj2.viewType)
  }

  /**
   * Writes in the exact order read(value, source) expects; adding, removing or reordering a field
   * needs the same change in both, or every later field is read from the wrong place.
   */
  override fun write(value: Any?, dest: Parcel) {
    val obj = value as PapirusBlockState
    Serializer.writeEnum(dest, obj.blockType)
    dest.writeBoolean(obj.isLoading)
    dest.writeBoolean(obj.isVisible)
    dest.writeInt(obj.pageId)
    dest.writeInt(obj.priority)
    dest.writeLong(obj.timeStamp)
    dest.writeInt(obj.viewType)
  }

  /**
   * Fills the instance passed in rather than returning a new one, so the caller supplies it, for
   * example from create().
   */
  override fun read(value: Any?, source: Parcel) {
    val `object` = value as PapirusBlockState
    `object`.blockType = Serializer.readEnum(source, BlockType::class.java)
    `object`.isLoading = source.readBoolean()
    `object`.isVisible = source.readBoolean()
    `object`.pageId = source.readInt()
    `object`.priority = source.readInt()
    `object`.timeStamp = source.readLong()
    `object`.viewType = source.readInt()
  }

  /**
   * Sets one property from the parser's current value and returns true; an unrecognised or null
   * field name matches no branch, returns false and leaves the object untouched.
   */
  override fun read(field: String?, value: Any?, jp: JsonParser, tree: JsonNode): Boolean {
    val obj = value as PapirusBlockState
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
