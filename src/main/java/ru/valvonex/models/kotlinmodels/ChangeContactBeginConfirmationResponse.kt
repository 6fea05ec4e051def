package ru.valvonex.models.kotlinmodels

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Шаг 1 смены контакта нового аккаунта через почту/телефон - запрос кода подтверждения владельца
 */
class ChangeContactBeginConfirmationResponse : BaseValue() {

    /**
     * Same shape as BeginConfirmationResponse: tries_left is a nullable String.
     */
    @Value
    var tries_left: String? = null
}
