/*
 * Stores the BoxScope receiver, state holder, payment menu requester list and Google Play item
 * requester of a GooglePlayMethod call so Compose can replay it when its scope is invalidated.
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
internal class PaymentScreenGooglePlayMethod2(
    val screen: PaymentScreen,
    val scope: BoxScope,
    val screenState: State<PaymentState>,
    val psMenuItemFocusRequesters: List<DpadFocusRequester>,
    val googlePlayMenuItemFocusRequester: DpadFocusRequester,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Compose supplies the composer and its own flags, but only the composer is used.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The flags from the original call are passed with the lowest bit set, so the body runs
        // rather than skipping.
        screen.GooglePlayMethod(
            scope,
            screenState,
            psMenuItemFocusRequesters,
            googlePlayMenuItemFocusRequester,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
