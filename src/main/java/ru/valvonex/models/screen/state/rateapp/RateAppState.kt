/*
 * Holds the rate-app screen's current state as a single mutable type field, starting at DEFAULT.
 */
package ru.valvonex.models.screen.state.rateapp

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class RateAppState(type: RateAppStateType = RateAppStateType.DEFAULT) : ScreenState() {
    @Value var type: RateAppStateType = type
}
