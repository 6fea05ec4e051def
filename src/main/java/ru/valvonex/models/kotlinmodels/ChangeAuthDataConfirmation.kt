/*
 * Mapped value with the confirmation code, a contact_type code (0 unless set) and a device string
 * for confirming an auth data change.
 */
package ru.valvonex.models.kotlinmodels

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ChangeAuthDataConfirmation : BaseValue() {
    @Value
    @JvmField
    var code: String? = null

    @Value
    @JvmField
    var contact_type = 0

    @Value
    @JvmField
    var device: String? = null
}
