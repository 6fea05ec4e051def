/*
 * Maps PartnerData, an array of model strings plus partner_id and vendor strings, through the
 * ObjectMap operations. getFieldsParameter names the same three JSON keys that the three-argument
 * read accepts, comma-separated. Parcel I/O stores the models array first and then the two
 * strings, and read must follow that order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.PartnerData

class PartnerDataObjectMap : ObjectMap<PartnerData> {
  override fun getCurrentVersion(): Int = -1764861954

  override fun getFieldsParameter(): String? = "models,partner_id,vendor"

  override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PartnerData>(count)

  override fun create(): Any = PartnerData()

  override fun clone(value: Any?): Any {
    val src = value as PartnerData
    val dst = PartnerData()
    // models goes through Copier.cloneArray with its element class, while the two strings are
    // assigned.
    dst.models = Copier.cloneArray(src.models, String::class.java)
    dst.partner_id = src.partner_id
    dst.vendor = src.vendor
    return dst
  }

  override fun hashCode(value: BaseValue?): Int {
    val obj = value as PartnerData
    var result = 1
    result = 31 * result + Arrays.hashCode(obj.models)
    // Each nullable string adds 0 when null and its String hash otherwise; models uses
    // Arrays.hashCode, which is also 0 for a null array.
    result = 31 * result + (if (obj.partner_id == null) 0 else obj.partner_id?.hashCode() ?: 0)
    result = 31 * result + (if (obj.vendor == null) 0 else obj.vendor?.hashCode() ?: 0)
    return result
  }

  override fun equals(value: BaseValue?, value2: Any?): Boolean {
    val obj = value as PartnerData
    val obj2 = value2 as PartnerData
    // models is compared by content with Arrays.equals, the strings with null-safe ==.
    return (Arrays.equals(obj.models, obj2.models) && obj.partner_id == obj2.partner_id && obj.vendor == obj2.vendor)
  }

  override fun write(value: Any?, dest: Parcel) {
    val obj = value as PartnerData
    Serializer.writeStringArray(dest, obj.models)
    dest.writeString(obj.partner_id)
    dest.writeString(obj.vendor)
  }

  override fun read(value: Any?, source: Parcel) {
    val `object` = value as PartnerData
    `object`.models = Serializer.readStringArray(source)
    `object`.partner_id = source.readString()
    `object`.vendor = source.readString()
  }

  /**
   * JSON keys match the property names here; anything else returns false so the caller can handle
   * it.
   */
  override fun read(field: String?, value: Any?, jp: JsonParser, tree: JsonNode): Boolean {
    val obj = value as PartnerData
    when (field) {
			"models" -> {
        obj.models = JacksonJsoner.readArray(jp, tree, String::class.java)
        return true
      }
			"partner_id" -> {
        obj.partner_id = jp.valueAsString
        return true
      }
			"vendor" -> {
        obj.vendor = jp.valueAsString
        return true
      }
    }
    return false
  }
}
