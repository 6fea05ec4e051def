/*
 * Composable slot content for one existing-account row of the payment menu: it forwards its fixed
 * index and item state, the shared focused-index holder and the menu's focus requesters to
 * PaymentScreen.IviAccount. The focused index is passed as a MutableIntState, not as a read value,
 * so rows built with the same holder share one focus value.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

import ru.valvonex.models.screen.state.payment.ExistingPsMenuItemState
import ru.valvonex.uikit.compose.DpadFocusRequester

internal class IviAccountItem(
    private val screen: PaymentScreen,
    private val index: Int,
    private val itemState: ExistingPsMenuItemState,
    private val focusedIndex: MutableIntState,
    private val psMenuItemFocusRequesters: List<DpadFocusRequester>,
    private val focusRequester: DpadFocusRequester,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // psMenuItemList gets the whole requester list, while focusRequester is this row's own
        // requester.
        screen.IviAccount(
            index = index,
            itemState = itemState,
            existingPsMenuItemSelected = focusedIndex,
            psMenuItemList = psMenuItemFocusRequesters,
            focusRequester = focusRequester,
        )
    }
}
