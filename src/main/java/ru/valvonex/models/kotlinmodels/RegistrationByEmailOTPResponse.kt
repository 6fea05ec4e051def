/*
 * Holds one tries_left count, an Int that defaults to 0.
 */
package ru.valvonex.models.kotlinmodels

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class RegistrationByEmailOTPResponse: BaseValue()  {

    @Value
    var tries_left: Int = 0
}
