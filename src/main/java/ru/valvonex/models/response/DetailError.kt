/*
 * Holds one error detail read from a response, each field bound to the given JSON key and starting
 * at zero or null.
 */
package ru.valvonex.models.response

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class DetailError : BaseValue() {

    @Value(jsonKey = "code")
    var code: Int = 0

    @Value(jsonKey = "ps_account_id")
    var psAccountId: Long = 0

    @Value(jsonKey = "ps_account_title")
    var psAccountTitle: String? = null

    @Value(jsonKey = "user_message")
    var user_message: String? = null
}
