/*
 * Describes one saved payment method as a menu item: title, kind, bank key, method, account id,
 * type key and an extra string. psAccountId is 0 until set, and Type lists no NEW_ or REPEAT
 * kinds.
 */
package ru.valvonex.models.screen.state.payment

import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class ExistingPsMenuItemState : ScreenState() {
    @Value
    var title: String? = null

    @Value
    var type: Type? = null

    @Value
    var bankKey: String? = null

    @Value
    var psMethod: PsMethod? = null

    @Value
    var psAccountId: Long = 0

    @Value
    var psTypeKey: String? = null

    @Value
    var extra: String? = null

    enum class Type {
        IVI_ACCOUNT,
        EXISTING_SBERPAY,
        EXISTING_SBP,
        EXISTING_BANK_CARD,
    }
}
