/*
 * Holds one set of text arguments and, on invoke, calls either FinishDescription_73KfpEQ or
 * FinishTitle_73KfpEQ with them, depending on classId. Both branches derive their flags from
 * updateChangedFlags(1), so the two texts are called the same way.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

class LottotronFinishTextReplay(
    @JvmField val state: CertificateActivationResultState,
    @JvmField val screenWidth: Float,
    @JvmField val horizontalSafeZone: Float,
    changed: Int,
    // 0 draws the finish description, anything else the finish title
    @JvmField val classId: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Only the exact value 0 selects the description. For example, 1, 2 or -1 all fall to the
        // else branch and draw the title.
        when (classId) {
            0 -> {
                val updatedFlags = updateChangedFlags(1)
                ElementsKt.FinishDescription_73KfpEQ(state, screenWidth, horizontalSafeZone, composer, updatedFlags)
            }
            else -> {
                val updatedFlags = updateChangedFlags(1)
                ElementsKt.FinishTitle_73KfpEQ(state, screenWidth, horizontalSafeZone, composer, updatedFlags)
            }
        }
    }
}
