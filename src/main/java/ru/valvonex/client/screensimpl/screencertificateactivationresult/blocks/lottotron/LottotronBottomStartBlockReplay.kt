/*
 * Holds the seven arguments of one BottomStartBlockWithAnimation call as a function of a composer
 * and an int, so that the call can be repeated later with whatever composer invoke is given.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

/**
 * Replays BottomStartBlockWithAnimation with the seven captured values.
 */
class LottotronBottomStartBlockReplay(
    @JvmField val state: CertificateActivationResultState,
    @JvmField val screenWidth: Float,
    @JvmField val horizontalSafeZone: Float,
    @JvmField val screenHeight: Float,
    @JvmField val isAnimationStarted: Boolean,
    @JvmField val isArrowVisible: Boolean,
    @JvmField val bottomPadding: Float,
    changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Forces the replayed call to run. No caller change bits are kept.
        val updatedFlags = updateChangedFlags(1)
        // The arguments go in constructor order, followed by the composer handed to invoke and the
        // forced flags.
        ElementsKt.BottomStartBlockWithAnimation_pBK953A(
            state, screenWidth, horizontalSafeZone, screenHeight,
            isAnimationStarted, isArrowVisible, bottomPadding, composer, updatedFlags
        )
    }
}
