/*
 * Three enum constants, each overriding ProtoEnum's numValue with a fixed number: 1, 2 and 3 in
 * declaration order.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.ProtoEnum

enum class SyntheticEnum : ProtoEnum<SyntheticEnum> {
  FIRST_TEST {
    override val numValue: Int
      get() = 1
  },
  SECOND_TEST {
    override val numValue: Int
      get() = 2
  },
  THIRD_TEST {
    override val numValue: Int
      get() = 3
  }
}
