/*
 * Captures one Footer call, including its BoxScope receiver, sideOffset and both focus requester
 * inputs, so Compose can run it again on a new composer after invalidation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.payment.PaymentState
import ru.valvonex.uikit.compose.DpadFocusRequester

// Restart block that re-runs the composable on recomposition
internal class PaymentScreenFooter2(
    val screen: PaymentScreen,
    val scope: BoxScope,
    val screenState: State<PaymentState>,
    val psMenuItemFocusRequesters: List<DpadFocusRequester>,
    val sideOffset: Float,
    val footerLinkFocusRequester: DpadFocusRequester,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Only the composer comes from Compose; changedFlags is unused in favour of the stored flags.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The stored scope is passed as the first argument, and the lowest flag bit is set so the
        // replay runs its body rather than skipping.
        screen.Footer__jt2gSs(
            scope,
            screenState,
            psMenuItemFocusRequesters,
            sideOffset,
            footerLinkFocusRequester,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
