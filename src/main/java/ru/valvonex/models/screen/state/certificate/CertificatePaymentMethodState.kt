/*
 * Holds what one payment-method option shows: a caption, icon and picture names, an id and its
 * kind. The kind starts as UNKNOWN until set, and the enum has only NEW_ kinds besides UNKNOWN.
 */
package ru.valvonex.models.screen.state.certificate

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class CertificatePaymentMethodState : ScreenState() {
    @Value
    var title: String? = null

    @Value
    var iconName: String? = null

    @Value
    var pictureName: String? = null

    @Value
    var id: Long = 0

    @Value
    var type: Type = Type.UNKNOWN

    enum class Type {
        UNKNOWN,
        NEW_BANK_CARD,
        NEW_SBERPAY,
        NEW_SBP,
    }
}
