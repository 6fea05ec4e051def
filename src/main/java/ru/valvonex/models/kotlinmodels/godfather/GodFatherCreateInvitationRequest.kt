/*
 * Request body to create an invitation: uid to transfer, contact and token are annotated values,
 * while requestTag, fixed to godfather, is not.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

// Создание приглашения
class GodFatherCreateInvitationRequest : BaseValue() {
    @JvmField
    val requestTag: String = "godfather"
    @Value
    @JvmField
    var uid_to_transfer: Long? = null

    @Value
    @JvmField
    var contact: String? = null

    @Value
    @JvmField
    var token: String? = null
}
