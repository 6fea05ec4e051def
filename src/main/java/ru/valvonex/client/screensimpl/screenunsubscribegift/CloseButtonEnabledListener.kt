/*
 * Copies the enabled flag of each ButtonState it receives into the close-button state, so that
 * state follows whichever button state was passed last.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import androidx.compose.runtime.MutableState

private class CloseButtonEnabledListener(
    private val closeButtonEnabled: MutableState<Boolean>
) : Function1<UnsubscribeGiftScreen.ButtonState, Unit> {
    override fun invoke(buttonState: UnsubscribeGiftScreen.ButtonState) {
        closeButtonEnabled.value =  buttonState.isEnabled.value
    }
}
