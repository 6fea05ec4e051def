/*
 * Click handler for the primary button. It disables the button, shows loading on it, reports its
 * state, locks the secondary button and then fires UnsubscribeGiftPrimaryButtonClickEvent.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import ru.valvonex.client.screensimpl.screenunsubscribegift.event.UnsubscribeGiftPrimaryButtonClickEvent

internal class ButtonsBlockPrimaryButtonClick(
    private val primaryButtonState: UnsubscribeGiftScreen.ButtonState,
    private val onPrimaryButtonStateChanged: (UnsubscribeGiftScreen.ButtonState) -> Unit,
    private val otherButtonState: UnsubscribeGiftScreen.ButtonState,
    private val screen: UnsubscribeGiftScreen,
) : () -> Unit {
    override fun invoke() {
        primaryButtonState.isEnabled.value = false
        primaryButtonState.isLoading.value = true
        // The callback runs after both flags change, so it already sees isEnabled false. If
        // ActivateButtonEnabledUpdater is passed here, the close button is disabled at the same
        // time.
        onPrimaryButtonStateChanged(primaryButtonState)
        otherButtonState.isEnabled.value = false
        screen.fireEvent(UnsubscribeGiftPrimaryButtonClickEvent())
    }
}
