/*
 * Keeps a Header call's state holder, sideOffset and change flags so Compose can run the header
 * again after invalidation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.payment.PaymentState

// Restart block that re-runs the composable on recomposition
internal class PaymentScreenHeader2(
    val screen: PaymentScreen,
    val screenState: State<PaymentState>,
    val sideOffset: Float,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The stored flags, with the force bit set, replace the ignored changedFlags argument.
        screen.Header_ziNgDLE(screenState, sideOffset, composer, updateChangedFlags(changed or 1))
    }
}
