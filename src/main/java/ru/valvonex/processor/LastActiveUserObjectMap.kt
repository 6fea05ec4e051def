/*
 * Adapts LastActiveUser to the mapping layer's generic ObjectMap contract: binary reads and writes
 * through Parcel, JSON field reads, cloning, and equality and hashing over its two fields, master
 * and profiles. read(Parcel) must consume fields in exactly the order write emits them, master
 * first and then the profiles array.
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
import ru.valvonex.models.kotlinmodels.godfather.LastActiveUser

public class LastActiveUserObjectMap : ObjectMap<LastActiveUser> {
  public override fun read(o: Any, p: Parcel): Unit {
    val obj = o as LastActiveUser
    obj.master = Serializer.read(p, ru.valvonex.models.kotlinmodels.godfather.GodFatherUser::class.java)
    obj.profiles = Serializer.readArray(p, ru.valvonex.models.kotlinmodels.godfather.UserProfile::class.java)
  }

  /**
   * Called once per JSON field name; it returns false for any name other than master and profiles
   * so the caller can handle or skip that field.
   */
  public override fun read(fieldName: String, o: Any, jp: JsonParser, tree: JsonNode): Boolean {
    val obj = o as LastActiveUser
    when (fieldName) {
      "master" -> obj.master = JacksonJsoner.readObject(jp, tree, ru.valvonex.models.kotlinmodels.godfather.GodFatherUser::class.java)
      "profiles" -> obj.profiles = JacksonJsoner.readArray(jp, tree, ru.valvonex.models.kotlinmodels.godfather.UserProfile::class.java)
      else -> return false
    }
    return true
  }

  /**
   * Builds a new LastActiveUser and fills master and profiles from Copier's clone calls, passing
   * each field's element type.
   */
  public override fun clone(source: Any): Any {
    val cur = source as LastActiveUser
    val clone = LastActiveUser()
    clone.master = Copier.cloneObject(ru.valvonex.models.kotlinmodels.godfather.GodFatherUser::class.java, cur.master)
    clone.profiles = Copier.cloneArray(cur.profiles, ru.valvonex.models.kotlinmodels.godfather.UserProfile::class.java)
    return clone
  }

  public override fun create(): Any = LastActiveUser()

  @Suppress("UNCHECKED_CAST")
  public override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<LastActiveUser>(length) as Array<Any>

  public override fun equals(value: BaseValue, o: Any?): Boolean {
    val obj = value as LastActiveUser
    val cur = o as LastActiveUser
    // Objects.equals and Arrays.equals both count two nulls as equal, and Arrays.equals compares
    // profiles element by element rather than by array identity.
    return (java.util.Objects.equals(obj.master, cur.master))
        && (java.util.Arrays.equals(obj.profiles, cur.profiles))
  }

  public override fun getCurrentVersion(): Int = -1150040175

  public override fun getFieldsParameter(): String? = null

  /**
   * Combines master and profiles with the 31-multiplier scheme. When both are null each part
   * hashes to 0, so the result is 31*(31*1+0)+0 = 961.
   */
  public override fun hashCode(value: BaseValue): Int {
    val obj = value as LastActiveUser
    var result = 1
    result = 31 * result + (java.util.Objects.hashCode(obj.master))
    result = 31 * result + (java.util.Arrays.hashCode(obj.profiles))
    return result
  }

  public override fun write(value: Any, p: Parcel): Unit {
    val obj = value as LastActiveUser
    Serializer.write(p, obj.master, ru.valvonex.models.kotlinmodels.godfather.GodFatherUser::class.java)
    Serializer.writeArray(p, obj.profiles, ru.valvonex.models.kotlinmodels.godfather.UserProfile::class.java)
  }
}
