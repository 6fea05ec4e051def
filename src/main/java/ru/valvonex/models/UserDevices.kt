/*
 * A BaseValue wrapping a nullable array of UserDevice, which stays null until set.
 */
package ru.valvonex.models

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class UserDevices : BaseValue() {
  @Value
  @JvmField
  var devices: Array<UserDevice>? = null
}
