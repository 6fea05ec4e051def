/*
 * Holds every argument of BottomFinishBlockWithAnimation_hUprXjs so that the same call can be run
 * again later. Each invoke passes the stored values, unchanged and in their original order,
 * together with the composer it receives. The incoming flags are not used; the flags sent on are
 * derived from the stored changed value instead.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

class LottotronBottomFinishBlockReplay(
    @JvmField val state: CertificateActivationResultState,
    @JvmField val screenWidth: Float,
    @JvmField val horizontalSafeZone: Float,
    @JvmField val screenHeight: Float,
    @JvmField val isFinished: Boolean,
    @JvmField val isArrowVisible: MutableState<Boolean>,
    @JvmField val bottomPadding: Float,
    @JvmField val fireEvent: (ScreenEvent) -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 0 before calling updateChangedFlags turns changed 2 into 3, for example. A
        // value with bit 0 set can never satisfy a (flags and 3) == 2 skip test.
        val updatedFlags = updateChangedFlags(changed or 1)
        ElementsKt.BottomFinishBlockWithAnimation_hUprXjs(
            state, screenWidth, horizontalSafeZone, screenHeight, isFinished,
            isArrowVisible, bottomPadding, fireEvent, modifier, composer, updatedFlags
        )
    }
}
