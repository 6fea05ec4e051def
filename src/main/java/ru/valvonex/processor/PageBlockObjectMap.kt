/*
 * Maps the PageBlock model between a Parcel, snake_case JSON and in-memory copies, and supplies
 * equality and hashing over all eighteen of its fields. A PageBlock is a page section with text
 * fields, counters, flags, a request parameter map and an array of child PageBlocks. The child
 * blocks in items are passed to the shared Serializer, JacksonJsoner and Copier helpers with
 * PageBlock as their element class. The parcel write and read walk the fields in the same
 * alphabetical order by property name, and they must stay in lockstep because the stream is
 * positional. The file-level suppression covers the unchecked array and object casts used
 * throughout.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams
import ru.valvonex.models.papirus.page.PageBlock

class PageBlockObjectMap : ObjectMap<PageBlock> {
  override fun read(o: Any, parcel: Parcel) {
    val value = o as PageBlock

    value.description = parcel.readString()
    value.grootIdentifier = parcel.readString()
    // grootParams is a nested object, so it goes through Serializer.read with its class instead of
    // a primitive reader. Both read and write must keep it between grootIdentifier and hru.
    value.grootParams = Serializer.read(parcel, GrootParams::class.java) as GrootParams?
    value.hru = parcel.readString()
    value.hydraBlockLogic = parcel.readString()
    value.id = parcel.readInt()
    value.isEmpty = parcel.readBoolean()
    value.items = Serializer.readArray(parcel, PageBlock::class.java) as Array<PageBlock>?
    value.limit = parcel.readInt()
    value.logicName = parcel.readString()
    value.positionId = parcel.readInt()
    // The request parameters and subtitle lines use dedicated string-map and string-array readers,
    // which mirror writeStringMap and writeStringArray in write.
    value.requestParams = Serializer.readStringMap(parcel)
    value.subtitle = Serializer.readStringArray(parcel)
    value.subtitlePlaceUp = parcel.readBoolean()
    value.title = parcel.readString()
    value.totalCount = parcel.readInt()
    value.type = parcel.readString()
    value.version = parcel.readInt()
  }

  override fun read(key: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
    val value = o as PageBlock

    // JSON keys are snake_case while the properties are camelCase, so each case spells out the
    // wire name. Unknown keys return false and leave the block untouched.
    when (key) {
      "description" -> value.description = parser.valueAsString
      "groot_identifier" -> value.grootIdentifier = parser.valueAsString
      "groot_params" -> value.grootParams = JacksonJsoner.readObject(parser, node, GrootParams::class.java) as GrootParams?
      "hru" -> value.hru = parser.valueAsString
      "hydra_block_logic" -> value.hydraBlockLogic = parser.valueAsString
      "id" -> value.id = JacksonJsoner.tryParseInteger(parser)
      "is_empty" -> value.isEmpty = JacksonJsoner.tryParseBoolean(parser)
      "items" -> value.items = JacksonJsoner.readArray(parser, node, PageBlock::class.java) as Array<PageBlock>?
      "limit" -> value.limit = JacksonJsoner.tryParseInteger(parser)
      "logic_name" -> value.logicName = parser.valueAsString
      "position_id" -> value.positionId = JacksonJsoner.tryParseInteger(parser)
      "request_params" -> value.requestParams = JacksonJsoner.readStringMap(parser)
      "subtitle" -> value.subtitle = JacksonJsoner.readArray(parser, node, String::class.java) as Array<String>?
      "subtitle_place_up" -> value.subtitlePlaceUp = JacksonJsoner.tryParseBoolean(parser)
      "title" -> value.title = parser.valueAsString
      "total_count" -> value.totalCount = JacksonJsoner.tryParseInteger(parser)
      "type" -> value.type = parser.valueAsString
      "version" -> value.version = JacksonJsoner.tryParseInteger(parser)
      else -> return false
    }

    return true
  }

  override fun clone(o: Any): Any {
    val value = o as PageBlock

    val newValue = PageBlock()

    newValue.description = value.description
    newValue.grootIdentifier = value.grootIdentifier
    // grootParams is copied through Copier.cloneObject rather than by reference. The boxed fields
    // isEmpty, limit, positionId, subtitlePlaceUp, totalCount and version also pass through it
    // with their wrapper class, which is why each result is cast back to a nullable boxed type.
    newValue.grootParams = Copier.cloneObject(GrootParams::class.java, value.grootParams) as GrootParams?
    newValue.hru = value.hru
    newValue.hydraBlockLogic = value.hydraBlockLogic
    newValue.id = value.id
    newValue.isEmpty = Copier.cloneObject(Boolean::class.javaObjectType, value.isEmpty) as Boolean?
    newValue.items = Copier.cloneArray(value.items, PageBlock::class.java) as Array<PageBlock>?
    newValue.limit = Copier.cloneObject(Int::class.javaObjectType, value.limit) as Int?
    newValue.logicName = value.logicName
    newValue.positionId = Copier.cloneObject(Int::class.javaObjectType, value.positionId) as Int?
    newValue.requestParams = value.requestParams?.let { HashMap(it) }
    newValue.subtitle = Copier.cloneArray(value.subtitle, String::class.java) as Array<String>?
    newValue.subtitlePlaceUp = Copier.cloneObject(Boolean::class.javaObjectType, value.subtitlePlaceUp) as Boolean?
    newValue.title = value.title
    newValue.totalCount = Copier.cloneObject(Int::class.javaObjectType, value.totalCount) as Int?
    newValue.type = value.type
    newValue.version = Copier.cloneObject(Int::class.javaObjectType, value.version) as Int?

    return newValue
  }

  override fun create(): Any = PageBlock()

  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PageBlock?>(size)

  override fun equals(value: BaseValue, o: Any): Boolean {
    value as PageBlock
    o as PageBlock
    // Arrays are compared with contentEquals, so two blocks with equal but distinct items or
    // subtitle arrays count as equal. All other fields use ==, which treats two nulls as equal.
    return (value.description == o.description)
        && (value.grootIdentifier == o.grootIdentifier)
        && (value.grootParams == o.grootParams)
        && (value.hru == o.hru)
        && (value.hydraBlockLogic == o.hydraBlockLogic)
        && (value.id == o.id)
        && (value.isEmpty == o.isEmpty)
        && (value.items.contentEquals(o.items))
        && (value.limit == o.limit)
        && (value.logicName == o.logicName)
        && (value.positionId == o.positionId)
        && (value.requestParams == o.requestParams)
        && (value.subtitle.contentEquals(o.subtitle))
        && (value.subtitlePlaceUp == o.subtitlePlaceUp)
        && (value.title == o.title)
        && (value.totalCount == o.totalCount)
        && (value.type == o.type)
        && (value.version == o.version)
  }

  override fun getCurrentVersion(): Int = -2133189864

  /**
   * Lists every multi-word JSON key from the read switch, plus a dotted entry under groot_params.
   * Single-word keys such as title or id are left out.
   */
  override fun getFieldsParameter(): String? =
      "groot_identifier,hydra_block_logic,is_empty,logic_name,position_id,request_params,subtitle_place_up,total_count,groot_params.ui_id-ui_type"

  override fun hashCode(value: BaseValue): Int {
    value as PageBlock
    var result = 31 + (value.description?.hashCode() ?: 0)
    result = 31 * result + (value.grootIdentifier?.hashCode() ?: 0)
    result = 31 * result + (value.grootParams?.hashCode() ?: 0)
    result = 31 * result + (value.hru?.hashCode() ?: 0)
    result = 31 * result + (value.hydraBlockLogic?.hashCode() ?: 0)
    // id is a plain Int and is added as-is, unlike the nullable counters below, which add 0 when
    // null.
    result = 31 * result + value.id
    // A nullable Boolean hashes to 1231 for true, 1237 for false and 0 for null, so a missing flag
    // hashes differently from false.
    result = 31 * result + (value.isEmpty?.let { if (it) 1231 else 1237 } ?: 0)
    result = 31 * result + value.items.contentHashCode()
    result = 31 * result + (value.limit?.hashCode() ?: 0)
    result = 31 * result + (value.logicName?.hashCode() ?: 0)
    result = 31 * result + (value.positionId?.hashCode() ?: 0)
    result = 31 * result + (value.requestParams?.hashCode() ?: 0)
    result = 31 * result + value.subtitle.contentHashCode()
    result = 31 * result + (value.subtitlePlaceUp?.let { if (it) 1231 else 1237 } ?: 0)
    result = 31 * result + (value.title?.hashCode() ?: 0)
    result = 31 * result + (value.totalCount?.hashCode() ?: 0)
    result = 31 * result + (value.type?.hashCode() ?: 0)
    return 31 * result + (value.version?.hashCode() ?: 0)
  }

  override fun write(o: Any, parcel: Parcel) {
    val value = o as PageBlock

    parcel.writeString(value.description)
    parcel.writeString(value.grootIdentifier)
    Serializer.write(parcel, value.grootParams, GrootParams::class.java)
    parcel.writeString(value.hru)
    parcel.writeString(value.hydraBlockLogic)
    parcel.writeInt(value.id)
    parcel.writeBoolean(value.isEmpty)
    // Child blocks are written as an array with PageBlock as the element class, matching the
    // readArray call in the parcel read.
    Serializer.writeArray(parcel, value.items, PageBlock::class.java)
    parcel.writeInt(value.limit)
    parcel.writeString(value.logicName)
    parcel.writeInt(value.positionId)
    Serializer.writeStringMap(parcel, value.requestParams)
    Serializer.writeStringArray(parcel, value.subtitle)
    parcel.writeBoolean(value.subtitlePlaceUp)
    parcel.writeString(value.title)
    parcel.writeInt(value.totalCount)
    parcel.writeString(value.type)
    parcel.writeInt(value.version)
  }
}
