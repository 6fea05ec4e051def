/*
 * Maps a DeviceRestriction, which holds a restriction string plus a nullable array of brand-model
 * strings, across Parcel, JSON and memory copies. getFieldsParameter() returns its two JSON keys
 * as a comma-separated list. These are the same keys the JSON read() accepts.
 * DeviceRestrictionsObjectMap repeats them for its nested restrictions.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.restrictions.DeviceRestriction

public class DeviceRestrictionObjectMap : ObjectMap<DeviceRestriction> {
  override fun getCurrentVersion(): Int {
    return -185892020
  }

  /**
   * These names must stay equal to the keys matched in read(s, ...). If a key is renamed in only
   * one place, the two fall out of step.
   */
  override fun getFieldsParameter(): String? {
    return "forced_brand_models,restriction"
  }

  override fun create(): Any {
    return DeviceRestriction()
  }

  override fun createArray(size: Int): Array<out Any?> {
    return arrayOfNulls<DeviceRestriction>(size)
  }

  /**
   * The string array comes first, through the readStringArray/writeStringArray pair, and the
   * restriction string follows.
   */
  override fun read(objectToSet: Any, parcel: Parcel): Unit {
    val typedObject = objectToSet as DeviceRestriction
    typedObject.forcedBrandModels = Serializer.readStringArray(parcel)
    typedObject.restriction = parcel.readString()
  }

  override fun read(s: String, objectToSet: Any, parser: JsonParser, root: JsonNode): Boolean {
    val typedObject = objectToSet as DeviceRestriction
    when (s) {
      "forced_brand_models" -> {
        typedObject.forcedBrandModels = JacksonJsoner.readArray(parser, root, String::class.java) as Array<String>?
        return true
      }
      "restriction" -> {
        typedObject.restriction = parser.getValueAsString()
        return true
      }
      else -> return false
    }
  }

  override fun write(objectToWrite: Any, parcel: Parcel): Unit {
    val typedObject = objectToWrite as DeviceRestriction
    Serializer.writeStringArray(parcel, typedObject.forcedBrandModels)
    parcel.writeString(typedObject.restriction)
  }

  override fun equals(objectToGet: BaseValue, another: Any?): Boolean {
    val typedObject = objectToGet as DeviceRestriction
    val typedAnother = another as DeviceRestriction
    // contentEquals on nullable arrays treats two nulls as equal, but a null and an empty array as
    // different.
    return typedObject.forcedBrandModels.contentEquals(typedAnother.forcedBrandModels) && typedObject.restriction == typedAnother.restriction
  }

  override fun clone(objectToCopy: Any): Any {
    val typedObject = objectToCopy as DeviceRestriction
    val clonedObject = DeviceRestriction()
    clonedObject.forcedBrandModels = Copier.cloneArray(typedObject.forcedBrandModels, String::class.java) as Array<String>?
    clonedObject.restriction = typedObject.restriction
    return clonedObject
  }

  override fun hashCode(objectToGet: BaseValue): Int {
    val typedObject = objectToGet as DeviceRestriction
    var result = 1
    // A null array or string contributes 0, while an empty array's contentHashCode is 1. Example:
    // a null array and a null restriction give 31*(31*1+0)+0 = 961.
    result = 31 * result + (typedObject.forcedBrandModels?.contentHashCode() ?: 0)
    result = 31 * result + (typedObject.restriction?.hashCode() ?: 0)
    return result
  }
}
