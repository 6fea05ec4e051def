/*
 * Sends a code string together with a contact type number that defaults to 0; requestTag is a
 * constant field without the @Value mark.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Шаг 2 смены привязки аккаунта через почту/телефон -  подтверждение владельца
 */
class ChangeContactConfirmRequest : BaseValue() {
    @JvmField
    @Value
    var code: String? = null

    @JvmField
    @Value
    var contact_type: Int = 0

    @JvmField
    val requestTag: String = "rabbi"
}
