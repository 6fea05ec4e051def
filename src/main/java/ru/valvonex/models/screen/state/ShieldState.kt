/*
 * Holds a shield's text, empty by default, and nullable color, icon and style strings.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable

import ru.valvonex.processor.Value

@Stable
class ShieldState : ScreenState() {
    @Value
    var color: String? = null

    @Value
    var icon: String? = null

    @Value
    var style: String? = null

    @Value
    var text: String = ""
}
