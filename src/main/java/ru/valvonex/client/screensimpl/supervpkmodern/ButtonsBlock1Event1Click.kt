/*
 * Callback that, when invoked, makes the screen fire a button click event carrying index 1.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import ru.valvonex.client.screensimpl.supervpkmodern.event.SuperVpkModernButtonClickEvent

internal class ButtonsBlock1Event1Click(private val screen: SuperVpkModernScreen) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(SuperVpkModernButtonClickEvent(1))
    }
}
