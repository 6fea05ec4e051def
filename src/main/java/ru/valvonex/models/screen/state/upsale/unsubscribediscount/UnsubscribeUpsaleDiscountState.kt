/*
 * Groups the two parts of the unsubscribe discount screen, the activation state and the warning
 * state, and either stays null until it is assigned.
 */
package ru.valvonex.models.screen.state.upsale.unsubscribediscount

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class UnsubscribeUpsaleDiscountState : ScreenState() {

    @JvmField @Value var activateState: UnsubscribeUpsaleDiscountActivateState? = null
    @JvmField @Value var warningState: UnsubscribeUpsaleDiscountWarningState? = null
}
