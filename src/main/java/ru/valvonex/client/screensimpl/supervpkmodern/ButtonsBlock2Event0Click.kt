/*
 * Used as a click handler, it makes the screen fire a button click event with index 0.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import ru.valvonex.client.screensimpl.supervpkmodern.event.SuperVpkModernButtonClickEvent

internal class ButtonsBlock2Event0Click(private val screen: SuperVpkModernScreen) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(SuperVpkModernButtonClickEvent(0))
    }
}
