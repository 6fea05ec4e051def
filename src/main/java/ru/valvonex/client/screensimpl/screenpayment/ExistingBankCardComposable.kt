/*
 * Wraps a call to the screen's ExistingBankCard in a function object that can be passed wherever a
 * composable () -> Unit is expected.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

import ru.valvonex.models.screen.state.payment.ExistingPsMenuItemState
import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * Re-invokes ExistingBankCard when its scope recomposes.
 */
private class ExistingBankCardComposable(
    private val screen: PaymentScreen,
    private val index: Int,
    private val itemState: ExistingPsMenuItemState,
    private val focusedIndex: MutableIntState,
    private val psMenuItemFocusRequesters: MutableList<DpadFocusRequester>,
    private val focusRequester: DpadFocusRequester,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each call forwards the values captured at construction, so the shared focus state and
        // requester lists stay the same objects across recompositions.
        screen.ExistingBankCard(
            index = index,
            itemState = itemState,
            existingPsMenuItemSelected = focusedIndex,
            psMenuItemList = psMenuItemFocusRequesters,
            focusRequester = focusRequester,
        )
    }
}
