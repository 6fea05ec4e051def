/*
 * Suspend effect that sets up or restores focus in the payment-system menu. If the menu has items
 * and nothing is selected yet, it passes the shared selection, focus, template and loading state
 * holders to PaymentScreen.navigatePsMenu with a starting index. Otherwise it only moves focus to
 * the selected item's requester.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.payment.PaymentState
import ru.valvonex.uikit.compose.DpadFocusRequester

private class PsMenuSelectionEffect(
    private val screenState: State<PaymentState>,
    private val screen: PaymentScreen,
    private val psMenuSelectedIndex: MutableIntState,
    private val existingPsMenuFocusedIndex: MutableIntState,
    private val templateState: MutableIntState,
    private val isNewSberPayLoading: MutableState<Boolean>,
    private val isNewSbpLoading: MutableState<Boolean>,
    private val isNewBankCardLoading: MutableState<Boolean>,
    private val psMenuItemFocusRequesters: List<DpadFocusRequester>,
): suspend () -> Unit {
    override suspend fun invoke() {
        // With an empty menu the effect does nothing: no navigation and no focus request.
        if (screenState.value.psMenuItems.isNotEmpty()) {
            // -1 means no item has been selected yet
            if (psMenuSelectedIndex.intValue == -1) {
                // Takes the index stored in the screen state, or the first item when that is null;
                // for example, a null stored index gives 0.
                val initialIndex = screenState.value.selectedPsMenuItemIndex ?: 0
                screen.navigatePsMenu(
                    screenState = screenState,
                    selectedIndex = initialIndex,
                    psMenuSelectedIndex = psMenuSelectedIndex,
                    existingPsMenuFocusedIndex = existingPsMenuFocusedIndex,
                    templateState = templateState,
                    isNewSberPayLoading = isNewSberPayLoading,
                    isNewSbpLoading = isNewSbpLoading,
                    isNewBankCardLoading = isNewBankCardLoading,
                )
            } else {
                // Indexes the list directly, so the selected index must lie within
                // psMenuItemFocusRequesters.
                psMenuItemFocusRequesters[psMenuSelectedIndex.intValue].requestFocus()
            }
        }
    }
}
