/*
 * Copies the enabled flag of the reported ButtonState into the shared close-button MutableState.
 * It copies the value once per call, so it is not a live link.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import androidx.compose.runtime.MutableState

internal class ActivateButtonEnabledUpdater(
    private val closeButtonEnabled: MutableState<Boolean>,
) : (UnsubscribeGiftScreen.ButtonState) -> Unit {
    override fun invoke(state: UnsubscribeGiftScreen.ButtonState) {
        // A later change to the button's isEnabled reaches the close button only if this updater
        // is called again.
        closeButtonEnabled.value = state.isEnabled.value
    }
}
