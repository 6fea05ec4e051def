/*
 * Maps PasswordRules, which holds a minimum and a maximum length with a message for each, plus a
 * third message, through the ObjectMap operations. Every JSON key is snake_case and differs from
 * its Kotlin property, so the when branches are the only place linking them, for example
 * max_length_user_message to maxLengthErrorMsg. Parcel I/O alternates ints and strings in property
 * order, and read must consume them in the same sequence.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.PasswordRules

class PasswordRulesObjectMap : ObjectMap<PasswordRules> {
  override fun getCurrentVersion(): Int = 192722750

  /**
   * Comma-separated list of the five JSON keys the three-argument read recognises, spelled exactly
   * as in its when branches.
   */
  override fun getFieldsParameter(): String? = "max_length,max_length_user_message,min_length,min_length_user_message,password_repeat_user_message"

  override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PasswordRules>(count)

  override fun create(): Any = PasswordRules()

  override fun clone(value: Any?): Any {
    val src = value as PasswordRules
    val dst = PasswordRules()
    dst.maxLength = src.maxLength
    dst.maxLengthErrorMsg = src.maxLengthErrorMsg
    dst.minLength = src.minLength
    dst.minLengthErrorMsg = src.minLengthErrorMsg
    dst.pswdDontMatchErrorMsg = src.pswdDontMatchErrorMsg
    return dst
  }

  /**
   * Int fields add their value directly; with maxLength 8 and a null maxLengthErrorMsg, the
   * running value goes 1, 39, 1209.
   */
  override fun hashCode(value: BaseValue?): Int {
    val obj = value as PasswordRules
    var result = 1
    result = 31 * result + obj.maxLength
    result = 31 * result + (if (obj.maxLengthErrorMsg == null) 0 else obj.maxLengthErrorMsg?.hashCode() ?: 0)
    result = 31 * result + obj.minLength
    result = 31 * result + (if (obj.minLengthErrorMsg == null) 0 else obj.minLengthErrorMsg?.hashCode() ?: 0)
    result = 31 * result + (if (obj.pswdDontMatchErrorMsg == null) 0 else obj.pswdDontMatchErrorMsg?.hashCode() ?: 0)
    return result
  }

  override fun equals(value: BaseValue?, value2: Any?): Boolean {
    val obj = value as PasswordRules
    val obj2 = value2 as PasswordRules
    // Ints compare by value and the nullable messages with null-safe ==, so two null messages are
    // equal.
    return (obj.maxLength == obj2.maxLength &&
       obj.maxLengthErrorMsg == obj2.maxLengthErrorMsg &&
       obj.minLength == obj2.minLength &&
       obj.minLengthErrorMsg == obj2.minLengthErrorMsg &&
       obj.pswdDontMatchErrorMsg == obj2.pswdDontMatchErrorMsg)
  }

  /**
   * The sequence is int, string, int, string, string; read must match it, since a swapped readInt
   * and readString would misread every later field.
   */
  override fun write(value: Any?, dest: Parcel) {
    val obj = value as PasswordRules
    dest.writeInt(obj.maxLength)
    dest.writeString(obj.maxLengthErrorMsg)
    dest.writeInt(obj.minLength)
    dest.writeString(obj.minLengthErrorMsg)
    dest.writeString(obj.pswdDontMatchErrorMsg)
  }

  override fun read(value: Any?, source: Parcel) {
    val `object` = value as PasswordRules
    `object`.maxLength = source.readInt()
    `object`.maxLengthErrorMsg = source.readString()
    `object`.minLength = source.readInt()
    `object`.minLengthErrorMsg = source.readString()
    `object`.pswdDontMatchErrorMsg = source.readString()
  }

  /**
   * Sets one property per recognised snake_case key and returns true; an unknown or null key
   * returns false.
   */
  override fun read(field: String?, value: Any?, jp: JsonParser, tree: JsonNode): Boolean {
    val obj = value as PasswordRules
    when (field) {
			"max_length" -> {
        obj.maxLength = JacksonJsoner.tryParseInteger(jp)
        return true
      }
			"max_length_user_message" -> {
        obj.maxLengthErrorMsg = jp.valueAsString
        return true
      }
			"min_length" -> {
        obj.minLength = JacksonJsoner.tryParseInteger(jp)
        return true
      }
			"min_length_user_message" -> {
        obj.minLengthErrorMsg = jp.valueAsString
        return true
      }
			"password_repeat_user_message" -> {
        // password_repeat_user_message fills pswdDontMatchErrorMsg; the names share no words, so a
        // search by one will not find the other.
        obj.pswdDontMatchErrorMsg = jp.valueAsString
        return true
      }
    }
    return false
  }
}
