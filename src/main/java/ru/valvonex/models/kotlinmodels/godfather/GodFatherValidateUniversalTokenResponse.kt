/*
 * Answer with subscription name, total and free slots and an invitation link; jsonKey maps each
 * snake_case key onto a camelCase property without @JvmField.
 */
package ru.valvonex.models.kotlinmodels.godfather

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

// Ответ на запрос валидации
class GodFatherValidateUniversalTokenResponse : BaseValue() {
    @Value(jsonKey = "subscription_name")
    var subscriptionName: String? = null

    @Value(jsonKey = "total_slots")
    var totalSlots: Int? = null

    @Value(jsonKey = "free_slots")
    var freeSlots: Int? = null

    @Value(jsonKey = "invitation_link")
    var invitationLink: String? = null

}
