/*
 * Pairs an auth_req_id string with a code, both nullable; requestTag is a constant field without
 * the @Value mark.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class MobileIdOTPConfirmationRequest: BaseValue()  {

    @JvmField
    @Value
    var auth_req_id: String? = null

    @JvmField
    @Value
    var code: String? = null

    @JvmField
    val requestTag: String = "rabbi"
}
