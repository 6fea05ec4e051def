/*
 * Wraps two arrays of SyntheticModel: a nullable one that starts at null and a non-null one that
 * starts empty.
 */
package ru.valvonex.models

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SyntheticModelList : BaseValue() {
  @Value
  @JvmField
  var nullableSyntheticArrayTest: Array<SyntheticModel>? = null

  @Value
  @JvmField
  var syntheticArrayTest: Array<SyntheticModel> = emptyArray()
}
