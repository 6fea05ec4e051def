/*
 * Draws three finish elements in a fixed order: title, then a 12 dp full-width spacer, then
 * description, then a 32 dp full-width spacer, then the button. All three receive the same state,
 * screenWidth and horizontalSafeZone values. Only the button is given fireEvent, so it is the only
 * element here that can emit screen events.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

internal class `ElementsKt$BottomFinishBlock$1`(
    @JvmField val state: CertificateActivationResultState,
    @JvmField val screenWidth: Float,
    @JvmField val horizontalSafeZone: Float,
    @JvmField val fireEvent: (ScreenEvent) -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The body is skipped only when the low two flag bits equal 2 and the composer reports
        // skipping. For example, flags 2 can skip, while flags 0, 1 or 3 always draw.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each child is called with 0 as its own flags value.
            ElementsKt.FinishTitle_73KfpEQ(state, screenWidth, horizontalSafeZone, composer, 0)
            val modifier = Modifier.recomposeTrafficLight().fillMaxWidth(1.0f)
            SpacerKt.Spacer(composer, modifier.height(12.dp))
            ElementsKt.FinishDescription_73KfpEQ(state, screenWidth, horizontalSafeZone, composer, 0)
            // The spacer's modifier chain starts with recomposeTrafficLight, then fills the width,
            // then fixes the height at 32 dp.
            SpacerKt.Spacer(composer, Modifier.recomposeTrafficLight().fillMaxWidth(1.0f).height(32.dp))
            ElementsKt.FinishButton_WMci_g0(state, screenWidth, horizontalSafeZone, fireEvent, composer, 0)
        }
    }
}
