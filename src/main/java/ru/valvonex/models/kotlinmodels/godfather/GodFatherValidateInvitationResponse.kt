package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ContactTypeEnum
import ru.valvonex.processor.Value

// Валидация приглашения
class GodFatherValidateInvitationResponse : BaseValue() {
    @Value
    @JvmField
    var uid: Long? = null // Приглашающий пользователь

    /**
     * This ContactTypeEnum is imported from ru.valvonex.models.kotlinmodels, not the godfather package
     * enum.
     */
    @Value
    @JvmField
    var contact_type: ContactTypeEnum? = null

    @Value
    @JvmField
    var contact: String? = null
}
