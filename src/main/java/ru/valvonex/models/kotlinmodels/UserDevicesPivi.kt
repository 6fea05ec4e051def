/*
 * Wraps a nullable array of UserDevicePivi entries, each of which may itself be null.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class UserDevicesPivi : BaseValue() {
    @Value @JvmField
    var devices: Array<UserDevicePivi?>? = null
}
