/*
 * Holds one payment option entry for a menu: its kind from the nested Type, display title and
 * extra text, and the payment-system key, type key, bank key, method and account id that identify
 * it. Every field is nullable and starts null.
 */
package ru.valvonex.models.screen.state.payment

import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class AmountExceedPsMenuItemState : ScreenState() {
    @Value
    var type: Type? = null

    @Value
    var title: String? = null

    @Value
    var extra: String? = null

    @Value
    var psKey: PsKey? = null

    @Value
    var psTypeKey: String? = null

    @Value
    var bankKey: String? = null

    @Value
    var psMethod: PsMethod? = null

    @Value
    var psAccountId: Long? = null

    /**
     * Has the same constants as PaymentMethodType except the bank-specific NEW_SBP_* entries.
     */
    enum class Type {
        REPEAT,
        IVI_ACCOUNT,
        EXISTING_SBERPAY,
        EXISTING_SBP,
        EXISTING_BANK_CARD,
        NEW_SBERPAY,
        NEW_SBP,
        NEW_BANK_CARD,
        GOOGLE_PLAY
    }
}
