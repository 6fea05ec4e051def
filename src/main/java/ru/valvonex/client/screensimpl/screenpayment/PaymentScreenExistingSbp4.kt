/*
 * Stores one ExistingSbp call's screen, index, item state, focus state and requesters, plus its
 * change flags, so Compose can replay the call when its scope is invalidated.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.payment.ExistingPsMenuItemState
import ru.valvonex.uikit.compose.DpadFocusRequester

// Restart block that re-runs the composable on recomposition
internal class PaymentScreenExistingSbp4(
    val screen: PaymentScreen,
    val index: Int,
    val itemState: ExistingPsMenuItemState,
    val focusedIndex: MutableIntState,
    val psMenuItemFocusRequesters: List<DpadFocusRequester>,
    val focusRequester: DpadFocusRequester,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Compose supplies the composer and its own flags, but only the composer is used here.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The original flags go to the call with the lowest bit set, which forces the body to run
        // rather than skip.
        PaymentScreen.`_access$ExistingSbp`(
            screen,
            index,
            itemState,
            focusedIndex,
            psMenuItemFocusRequesters,
            focusRequester,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
