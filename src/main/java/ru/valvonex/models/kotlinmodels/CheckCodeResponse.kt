/*
 * Groups a device string, a numeric device_id, a session string and a numeric uid; all four are
 * nullable, so any of them may be absent.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class CheckCodeResponse : BaseValue() {
    @JvmField
    @Value
    var device: String? = null

    @JvmField
    @Value
    var device_id: Long? = null

    @JvmField
    @Value
    var session: String? = null

    @JvmField
    @Value
    var uid: Long? = null
}
