/*
 * Maps PassOverGooglePlay, which holds sha256sum, size, url and a version code and name, through
 * the ObjectMap operations. JSON keys and Kotlin properties differ for the version pair:
 * versionCode and versionName in JSON fill version_code and version_name, and getFieldsParameter
 * lists the JSON spellings. Parcel I/O writes the five fields in alphabetical property order, and
 * read repeats that order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.version.PassOverGooglePlay

class PassOverGooglePlayObjectMap : ObjectMap<PassOverGooglePlay> {
  override fun getCurrentVersion(): Int = 716350689

  override fun getFieldsParameter(): String? = "sha256sum,size,url,versionCode,versionName"

  override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PassOverGooglePlay>(count)

  override fun create(): Any = PassOverGooglePlay()

  override fun clone(value: Any?): Any {
    val src = value as PassOverGooglePlay
    val dst = PassOverGooglePlay()
    dst.sha256sum = src.sha256sum
    dst.size = src.size
    dst.url = src.url
    dst.version_code = src.version_code
    dst.version_name = src.version_name
    return dst
  }

  override fun hashCode(value: BaseValue?): Int {
    val obj = value as PassOverGooglePlay
    var result = 1
    result = 31 * result + (if (obj.sha256sum == null) 0 else obj.sha256sum?.hashCode() ?: 0)
    // Only the low 32 bits of size count, so a size of 4294967296 adds 0 just as a size of 0 does;
    // equals compares the full long.
    result = 31 * result + obj.size.toInt()
    result = 31 * result + (if (obj.url == null) 0 else obj.url?.hashCode() ?: 0)
    result = 31 * result + obj.version_code
    result = 31 * result + (if (obj.version_name == null) 0 else obj.version_name?.hashCode() ?: 0)
    return result
  }

  override fun equals(value: BaseValue?, value2: Any?): Boolean {
    val obj = value as PassOverGooglePlay
    val obj2 = value2 as PassOverGooglePlay
    return (obj.sha256sum == obj2.sha256sum &&
       obj.size == obj2.size &&
       obj.url == obj2.url &&
       obj.version_code == obj2.version_code &&
       obj.version_name == obj2.version_name)
  }

  override fun write(value: Any?, dest: Parcel) {
    val obj = value as PassOverGooglePlay
    dest.writeString(obj.sha256sum)
    // size is a long written between two strings; read must call readLong at the same slot.
    dest.writeLong(obj.size)
    dest.writeString(obj.url)
    dest.writeInt(obj.version_code)
    dest.writeString(obj.version_name)
  }

  override fun read(value: Any?, source: Parcel) {
    val `object` = value as PassOverGooglePlay
    `object`.sha256sum = source.readString()
    `object`.size = source.readLong()
    `object`.url = source.readString()
    `object`.version_code = source.readInt()
    `object`.version_name = source.readString()
  }

  /**
   * Dispatches on the JSON key, not the property name; unknown keys return false.
   */
  override fun read(field: String?, value: Any?, jp: JsonParser, tree: JsonNode): Boolean {
    val obj = value as PassOverGooglePlay
    when (field) {
			"sha256sum" -> {
        obj.sha256sum = jp.valueAsString
        return true
      }
			"size" -> {
        obj.size = JacksonJsoner.tryParseLong(jp)
        return true
      }
			"url" -> {
        obj.url = jp.valueAsString
        return true
      }
			"versionCode" -> {
        // The JSON key is camel-case versionCode while the property is version_code; the string in
        // getFieldsParameter lists the same JSON key, so renaming it means changing both places.
        obj.version_code = JacksonJsoner.tryParseInteger(jp)
        return true
      }
			"versionName" -> {
        obj.version_name = jp.valueAsString
        return true
      }
    }
    return false
  }
}
