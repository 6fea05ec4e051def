/*
 * Holds the error panel's texts and visibility, set through the constructor or later; empty
 * strings and false are the defaults.
 */
package ru.valvonex.models.screen.state.billing.link

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class LinkErrorState(
    @Value
    var title: String = "",
    @Value
    var subtitle: String = "",
    @Value
    var isVisible: Boolean = false,
) : ScreenState()
