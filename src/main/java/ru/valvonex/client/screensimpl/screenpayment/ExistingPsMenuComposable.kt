/*
 * Wraps the screen's ExistingPsMenu in a composable function object bound to a BoxScope. The menu
 * can then be stored and later drawn inside that box, using the screen state, the shared focused
 * index and both focus-requester lists captured at construction.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.payment.PaymentState
import ru.valvonex.uikit.compose.DpadFocusRequester

private class ExistingPsMenuComposable(
    private val screen: PaymentScreen,
    private val scope: BoxScope,
    private val screenState: State<PaymentState>,
    private val existingPsMenuFocusedIndex: MutableIntState,
    private val existingPsMenuItemFocusRequesters: MutableList<DpadFocusRequester>,
    private val psMenuItemFocusRequesters: MutableList<DpadFocusRequester>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The screen is brought in as receiver so that ExistingPsMenu can be called on the
        // captured BoxScope.
        with(screen) {
            scope.ExistingPsMenu(
                screenState = screenState,
                existingPsMenuFocusedIndex = existingPsMenuFocusedIndex,
                existingPsMenuItemFocusRequesters = existingPsMenuItemFocusRequesters,
                psMenuItemFocusRequesters = psMenuItemFocusRequesters,
            )
        }
    }
}
