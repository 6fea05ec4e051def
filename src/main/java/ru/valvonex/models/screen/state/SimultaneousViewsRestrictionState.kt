/*
 * Holds a title, a subtitle and a button text, each marked @Value and starting as an empty string.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable

import ru.valvonex.processor.Value

@Stable
class SimultaneousViewsRestrictionState : ScreenState() {
    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    @Value
    var buttonText: String = ""

}
