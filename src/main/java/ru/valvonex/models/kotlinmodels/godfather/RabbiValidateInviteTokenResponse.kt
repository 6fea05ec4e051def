/*
 * Holds the contact and session strings from an invite token validation response.
 */
package ru.valvonex.models.kotlinmodels.godfather

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class RabbiValidateInviteTokenResponse : BaseValue() {
    @Value var contact: String? = null
    @Value var session: String? = null
}
