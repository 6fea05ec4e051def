/*
 * Wraps the gift activation state in one nullable field, so this screen state can exist before
 * activation data arrives.
 */
package ru.valvonex.models.screen.state.upsale.unsubscribegift

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class UnsubscribeGiftState : ScreenState() {
    @Value
    @JvmField
    var activateState: UnsubscribeGiftActivateState? = null
}
