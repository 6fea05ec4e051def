/*
 * Fills a TV lazy list with the existing-PS menu: a 2dp spacer, one row per entry of the screen
 * state's existingPsMenuItems, and a closing 2dp spacer. Each row picks a screen composable by the
 * entry's type. It passes that composable the entry, its index, the shared focused index, the
 * outer requester list and the row's own focus requester. The per-row requesters live in
 * existingPsMenuItemFocusRequesters, which grows as rows are first composed and is reused
 * afterward.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyListScope

import ru.valvonex.models.screen.state.payment.ExistingPsMenuItemState
import ru.valvonex.models.screen.state.payment.PaymentState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequester

private class ExistingPsMenuListContent(
    private val screenState: State<PaymentState>,
    private val existingPsMenuItemFocusRequesters: MutableList<DpadFocusRequester>,
    private val screen: PaymentScreen,
    private val existingPsMenuFocusedIndex: MutableIntState,
    private val psMenuItemFocusRequesters: MutableList<DpadFocusRequester>,
) : (TvLazyListScope) -> Unit {

    override fun invoke(scope: TvLazyListScope) {
        // This spacer takes list position 0, so entry i sits at position i + 1 while its
        // composables receive i.
        scope.item {
            Spacer(modifier = Modifier.fillMaxWidth().height(2.dp))
        }
        // The list is read once per content build, and all row lambdas index into this same list.
        val menuItems = screenState.value.existingPsMenuItems
        // Keys are left null, so rows are identified by their position.
        scope.items(
            count = menuItems.size,
            key = null,
            contentType = { index ->
                menuItems[index]
                null
            },
        ) { index ->
            val item = menuItems[index]
            // A stored requester is reused by index. For example, with two stored, index 1 reuses
            // its requester, while index 2 remembers a new one and appends it, making three.
            val focusRequester = if (index in 0 until existingPsMenuItemFocusRequesters.size) {
                existingPsMenuItemFocusRequesters[index]
            } else {
                rememberFocusRequester().apply {
                    existingPsMenuItemFocusRequesters.add(this)
                }
            }
            // Entry types without a branch here render nothing, but they still count toward the
            // item count.
            when (item.type) {
                ExistingPsMenuItemState.Type.IVI_ACCOUNT -> {
                    screen.IviAccount(
                        index = index,
                        itemState = item,
                        focusedIndex = existingPsMenuFocusedIndex,
                        psMenuItemFocusRequesters = psMenuItemFocusRequesters,
                        focusRequester = focusRequester,
                    )
                }

                ExistingPsMenuItemState.Type.EXISTING_SBERPAY -> {
                    screen.ExistingSberPay(
                        index = index,
                        itemState = item,
                        focusedIndex = existingPsMenuFocusedIndex,
                        psMenuItemFocusRequesters = psMenuItemFocusRequesters,
                        focusRequester = focusRequester,
                    )
                }

                ExistingPsMenuItemState.Type.EXISTING_SBP -> {
                    screen.ExistingSbp(
                        index = index,
                        itemState = item,
                        focusedIndex = existingPsMenuFocusedIndex,
                        psMenuItemFocusRequesters = psMenuItemFocusRequesters,
                        focusRequester = focusRequester,
                    )
                }

                ExistingPsMenuItemState.Type.EXISTING_BANK_CARD -> {
                    screen.ExistingBankCard(
                        index = index,
                        itemState = item,
                        focusedIndex = existingPsMenuFocusedIndex,
                        psMenuItemFocusRequesters = psMenuItemFocusRequesters,
                        focusRequester = focusRequester,
                    )
                }

                else -> {}
            }
        }
        scope.item {
            Spacer(modifier = Modifier.fillMaxWidth().height(2.dp))
        }
    }
}
