/*
 * Holds a title, a description and two button captions for a ScreenState, all @Value-marked,
 * mutable and null until assigned.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class UnsubscribeTrimTrialState : ScreenState() {

    @Value
    var title: String? = null

    @Value
    var description: String? = null

    @Value
    var primaryButtonCaption: String? = null

    @Value
    var otherButtonCaption: String? = null
}
