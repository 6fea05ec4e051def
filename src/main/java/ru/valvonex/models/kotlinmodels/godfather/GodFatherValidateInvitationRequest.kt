/*
 * Request to validate an invitation by its string invitation_id, tagged godfather outside the
 * @Value fields.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

// Валидация приглашения
class GodFatherValidateInvitationRequest : BaseValue() {
    @JvmField
    val requestTag: String = "godfather"
    @Value
    @JvmField
    var invitation_id: String? = null
}
