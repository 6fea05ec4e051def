/*
 * Captures a FooterTermOfUseLink call so Compose can replay it after invalidation, keeping the
 * same state holder, the payment menu requester list and the link's own focus requester.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.payment.PaymentState
import ru.valvonex.uikit.compose.DpadFocusRequester

// Restart block that re-runs the composable on recomposition
internal class PaymentScreenFooterTermOfUseLink2(
    val screen: PaymentScreen,
    val screenState: State<PaymentState>,
    val psMenuItemFocusRequesters: List<DpadFocusRequester>,
    val footerLinkFocusRequester: DpadFocusRequester,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Replays with the stored flags and a forced lowest bit; the changedFlags argument Compose
        // passes is ignored.
        screen.FooterTermOfUseLink(
            screenState,
            psMenuItemFocusRequesters,
            footerLinkFocusRequester,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
