/*
 * Holds an integer error code that defaults to 0, a message string and a user_message string.
 */
package ru.valvonex.models.kotlinmodels

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PiviErrorObject: BaseValue()  {

    @Value
    var code: Int = 0

    @Value
    var message: String? = null

    @Value
    var user_message: String? = null
}
