/*
 * Screen state for one saved payment option, tagged by one of four Type values, whose fields start
 * as null or, for the account id, zero.
 */
package ru.valvonex.models.screen.state.billing.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ExistingPsMenuItemState : ScreenState() {

    @Value var type: Type? = null
    /**
     * Not nullable, so zero stands for an account id that was never set.
     */
    @Value var psAccountId: Long = 0
    @Value var title: String? = null
    @Value var extra: String? = null
    @Value var bankKey: String? = null
    @Value var psTypeKey: String? = null
    @Value var psMethod: PsMethod? = null

    enum class Type { IVI_ACCOUNT, EXISTING_SBERPAY, EXISTING_SBP, EXISTING_BANK_CARD }
}
