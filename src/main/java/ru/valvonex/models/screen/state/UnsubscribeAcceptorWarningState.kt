/*
 * Holds a title, a subtitle and two button captions for a ScreenState. Every property is
 * @Value-marked, mutable and starts null until assigned.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class UnsubscribeAcceptorWarningState : ScreenState() {

    @Value
    var title: String? = null

    @Value
    var subtitle: String? = null

    @Value
    var primaryButtonCaption: String? = null

    @Value
    var otherButtonCaption: String? = null
}
