/*
 * A BaseValue describing one device: whether it is current, its id, title and last-active time.
 * The id and time are mapped to snake_case JSON keys.
 */
package ru.valvonex.models

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class UserDevice : BaseValue() {
  @Value
  @JvmField
  var current: Boolean = false

  @Value(jsonKey = "user_device_id")
  @JvmField
  var deviceId: Int = -1

  @Value
  @JvmField
  var title: String = ""

  @Value(jsonKey = "last_active_date")
  var lastActiveDateSeconds: Long? = 0L
}
