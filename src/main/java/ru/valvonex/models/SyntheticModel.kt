/*
 * Holds one @Value-annotated public field per supported kind of value on a BaseValue. The kinds
 * are primitives, their nullable forms, strings, an enum, primitive arrays, and object arrays of
 * Long and String.
 */
package ru.valvonex.models

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SyntheticModel : BaseValue() {
  /**
   * Written with the fully qualified kotlin.BooleanArray, which is the same type as plain
   * BooleanArray.
   */
  @Value
  @JvmField
  var booleanArrayTest: kotlin.BooleanArray? = null

  @Value
  @JvmField
  var booleanTest: Boolean = false

  @Value
  @JvmField
  var byteArrayTest: ByteArray? = null

  @Value
  @JvmField
  var charArrayTest: CharArray? = null

  @Value
  @JvmField
  var doubleArrayTest: DoubleArray? = null

  @Value
  @JvmField
  var doubleTest: Double = 0.0

  @Value
  @JvmField
  var enumTest: SyntheticEnum? = null

  @Value
  @JvmField
  var floatArrayTest: FloatArray? = null

  @Value
  @JvmField
  var floatTest: Float = 0.0f

  @Value
  @JvmField
  var idTest: Int = 0

  @Value
  @JvmField
  var intArrayTest: kotlin.IntArray? = null

  /**
   * Unlike the other numeric arrays, this is a boxed Array<Long>, not a primitive LongArray.
   */
  @Value
  @JvmField
  var longArrayTest: Array<Long>? = null

  @Value
  @JvmField
  var longTest: Long = 0L

  @Value
  @JvmField
  var nullableBooleanTest: Boolean? = null

  @Value
  @JvmField
  var nullableByteTest: Byte? = null

  @Value
  @JvmField
  var nullableCharTest: Char? = null

  @Value
  @JvmField
  var nullableDoubleTest: Double? = null

  @Value
  @JvmField
  var nullableFloatTest: Float? = null

  @Value
  @JvmField
  var nullableIdTest: Int? = null

  @Value
  @JvmField
  var nullableLongTest: Long? = null

  @Value
  @JvmField
  var nullableStringTest: String? = null

  @Value
  @JvmField
  var stringArrayTest: Array<String>? = null

  @Value
  @JvmField
  var stringTest: String = ""

  /**
   * charTest and byteTest start at nonzero defaults, 'c' and 1. The other non-null fields start at
   * zero, false or an empty string.
   */
  @Value
  @JvmField
  var charTest: Char = 'c'

  @Value
  @JvmField
  var byteTest: Byte = 1
}
