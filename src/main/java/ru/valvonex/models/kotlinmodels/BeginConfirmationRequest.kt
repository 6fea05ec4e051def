package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Шаг 1 привязки нового аккаунта через почту/телефон -  запрос кода подтверждения владельца
 */
class BeginConfirmationRequest : BaseValue() {
    @JvmField
    @Value
    var contact: String? = null

    /**
     * Defaults to 0, which is EMAIL in ContactTypeEnum but UNDEFINED_CONTACT_TYPE in
     * NonZeroContactTypeEnum.
     */
    @JvmField
    @Value
    var contact_type: Int = 0

    @JvmField
    @Value
    var device: String? = null

    @JvmField
    val requestTag: String = "rabbi"
}
