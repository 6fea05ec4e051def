/*
 * Carries a code, a contact type number that defaults to 0 and a device string, so it matches
 * ChangeContactConfirmRequest plus device; requestTag is fixed and has no @Value mark.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Шаг 2 смены привязки аккаунта через почту/телефон -  подтверждение владельца
 */
class ConfirmOwnershipRequest : BaseValue() {
    @JvmField
    @Value
    var code: String? = null

    @JvmField
    @Value
    var contact_type: Int = 0

    @JvmField
    @Value
    var device: String? = null

    @JvmField
    val requestTag: String = "rabbi"
}
