/*
 * Keeps the arguments of ContentBlock_KLGhzwk and, on each invoke, calls it again with those
 * values and the given composer. All three Boolean values are fixed when the object is
 * constructed.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

class LottotronContentBlockReplay(
    @JvmField val state: CertificateActivationResultState,
    @JvmField val screenWidth: Float,
    @JvmField val horizontalSafeZone: Float,
    @JvmField val screenHeight: Float,
    @JvmField val isAnimationStarted: Boolean,
    @JvmField val isFinished: Boolean,
    @JvmField val isArrowVisible: Boolean,
    changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The flags are computed from the constant 1 on every call, so the value passed on is the
        // same each time.
        val updatedFlags = updateChangedFlags(1)
        ElementsKt.ContentBlock_KLGhzwk(
            state, screenWidth, horizontalSafeZone, screenHeight,
            isAnimationStarted, isFinished, isArrowVisible, composer, updatedFlags
        )
    }
}
