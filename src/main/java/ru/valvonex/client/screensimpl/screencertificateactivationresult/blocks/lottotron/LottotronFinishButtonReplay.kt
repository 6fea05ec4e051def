/*
 * Stores the button's state, its layout widths and its fireEvent callback, then calls
 * FinishButton_WMci_g0 again with them on each invoke. The callback is passed through unchanged.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

class LottotronFinishButtonReplay(
    @JvmField val state: CertificateActivationResultState,
    @JvmField val screenWidth: Float,
    @JvmField val horizontalSafeZone: Float,
    @JvmField val fireEvent: (ScreenEvent) -> Unit,
    changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The flags come from updateChangedFlags(1), so they are the same on every invoke whatever
        // flags arrive.
        val updatedFlags = updateChangedFlags(1)
        ElementsKt.FinishButton_WMci_g0(state, screenWidth, horizontalSafeZone, fireEvent, composer, updatedFlags)
    }
}
