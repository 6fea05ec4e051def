/*
 * Stores the screen state holder, sideOffset and change flags of a FooterDescription call so
 * Compose can replay it after invalidation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.payment.PaymentState

// Restart block that re-runs the composable on recomposition
internal class PaymentScreenFooterDescription2(
    val screen: PaymentScreen,
    val screenState: State<PaymentState>,
    val sideOffset: Float,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Ignores the passed changedFlags and replays with the stored ones, lowest bit set to
        // force the body to run.
        screen.FooterDescription_ziNgDLE(screenState, sideOffset, composer, updateChangedFlags(changed or 1))
    }
}
