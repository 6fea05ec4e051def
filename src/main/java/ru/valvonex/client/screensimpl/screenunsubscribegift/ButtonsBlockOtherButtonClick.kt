/*
 * Click handler for the secondary button. It disables both buttons, shows loading on the secondary
 * one and then fires UnsubscribeGiftOtherButtonClickEvent to the screen.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import ru.valvonex.client.screensimpl.screenunsubscribegift.event.UnsubscribeGiftOtherButtonClickEvent

internal class ButtonsBlockOtherButtonClick(
    private val otherButtonState: UnsubscribeGiftScreen.ButtonState,
    private val primaryButtonState: UnsubscribeGiftScreen.ButtonState,
    private val screen: UnsubscribeGiftScreen,
) : () -> Unit {
    override fun invoke() {
        otherButtonState.isEnabled.value = false
        otherButtonState.isLoading.value = true
        // After this call both buttons stay disabled, and nothing in this handler turns them back
        // on.
        primaryButtonState.isEnabled.value = false
        screen.fireEvent(UnsubscribeGiftOtherButtonClickEvent())
    }
}
