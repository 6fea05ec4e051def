/*
 * Maps RocketParent, a flat record of three Int and three String fields, to and from JSON
 * properties and a sequential Parcel, and provides its copy, equality and hash. The JSON read sets
 * one field per known property name. write and read(object, input) use one shared order,
 * alphabetical by name, which must stay the same on both sides. clone copies values field by
 * field, with no nested objects involved.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.RocketParent

public class RocketParentObjectMap : ObjectMap<RocketParent> {
  public override fun create(): Any {
    return RocketParent()
  }

  public override fun getFieldsParameter(): String? {
    return null
  }

  /**
   * Sets the field named by s and returns true, or returns false for an unknown name without
   * touching the object. Int fields come from tryParseInteger and String fields from
   * getValueAsString.
   */
  public override fun read(s: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
    val value = `object` as RocketParent
    when (s) {
      "uiPosition" -> {
        value.uiPosition = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "uiType" -> {
        value.uiType = parser.getValueAsString()
        return true
      }
      "uiTitle" -> {
        value.uiTitle = parser.getValueAsString()
        return true
      }
      "contentId" -> {
        value.contentId = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "uiId" -> {
        value.uiId = parser.getValueAsString()
        return true
      }
      "compilationId" -> {
        value.compilationId = JacksonJsoner.tryParseInteger(parser)
        return true
      }
    }
    return false
  }

  public override fun createArray(size: Int): Array<out Any?> {
    return arrayOfNulls<RocketParent>(size)
  }

  public override fun getCurrentVersion(): Int {
    return 86036776
  }

  /**
   * Consumes the six fields in the order write uses. The stream holds no names, so any change here
   * needs the same change in write.
   */
  public override fun read(`object`: Any, input: Parcel) {
    val value = `object` as RocketParent
    value.compilationId = input.readInt()
    value.contentId = input.readInt()
    value.uiId = input.readString()
    value.uiPosition = input.readInt()
    value.uiTitle = input.readString()
    value.uiType = input.readString()
  }

  /**
   * Every field is an Int or a String, so direct assignment gives a copy that equals reports as
   * equal to the source.
   */
  public override fun clone(`object`: Any): Any {
    val `object` = `object` as RocketParent
    return RocketParent().apply {
        compilationId = `object`.compilationId
        contentId = `object`.contentId
        uiId = `object`.uiId
        uiPosition = `object`.uiPosition
        uiTitle = `object`.uiTitle
        uiType = `object`.uiType
      }
  }

  public override fun write(`object`: Any, output: Parcel) {
    val value = `object` as RocketParent
    output.writeInt(value.compilationId)
    output.writeInt(value.contentId)
    output.writeString(value.uiId)
    output.writeInt(value.uiPosition)
    output.writeString(value.uiTitle)
    output.writeString(value.uiType)
  }

  /**
   * Compares all six fields with Objects.equals. The Int fields are boxed for the call, which does
   * not change the outcome.
   */
  public override fun equals(value1: BaseValue, value2: Any): Boolean {
    val value1 = value1 as RocketParent
    val value2 = value2 as RocketParent
    return Objects.equals(value1.compilationId, value2.compilationId) &&
        Objects.equals(value1.contentId, value2.contentId) && Objects.equals(value1.uiId,
        value2.uiId) && Objects.equals(value1.uiPosition, value2.uiPosition) &&
        Objects.equals(value1.uiTitle, value2.uiTitle) && Objects.equals(value1.uiType,
        value2.uiType)
  }

  /**
   * Starts at 1, then multiplies by 31 and adds each field's hash. For an Int, Objects.hashCode is
   * the value itself, so a compilationId of 5 makes the first step 31 * 1 + 5 = 36.
   */
  public override fun hashCode(value: BaseValue): Int {
    val value = value as RocketParent
    var result = 1
    result = 31 * result + Objects.hashCode(value.compilationId)
    result = 31 * result + Objects.hashCode(value.contentId)
    result = 31 * result + Objects.hashCode(value.uiId)
    result = 31 * result + Objects.hashCode(value.uiPosition)
    result = 31 * result + Objects.hashCode(value.uiTitle)
    result = 31 * result + Objects.hashCode(value.uiType)
    return result
  }
}
