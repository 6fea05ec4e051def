/*
 * Lets Compose restart a FooterLinkTitle call by replaying it with the captured screen state
 * holder and the original change flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.payment.PaymentState

// Restart block that re-runs the composable on recomposition
internal class PaymentScreenFooterLinkTitle2(
    val screen: PaymentScreen,
    val screenState: State<PaymentState>,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // changedFlags is unused; the stored flags, with the lowest bit set to force execution, go
        // to the call instead.
        screen.FooterLinkTitle(screenState, composer, updateChangedFlags(changed or 1))
    }
}
