/*
 * Has no fields, so an instance carries nothing but its type for whoever receives it.
 */
package ru.valvonex.models.screen.state.upsale.unsubscribediscount

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.ScreenState

@StabilityInferred(parameters = 0)
class UnsubscribeUpsaleDiscountScreenHideWarningState : ScreenState()
