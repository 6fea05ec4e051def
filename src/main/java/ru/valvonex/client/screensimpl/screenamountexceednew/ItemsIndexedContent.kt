/*
 * Renders one menu row for a given index. It reads the item from the array, finds or creates the
 * row's focus requester, and then calls the screen composable that matches the item's type. The
 * requester list is shared with the screen and grows as rows first compose.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew

import androidx.compose.runtime.Composable
import androidx.tv.foundation.lazy.list.TvLazyListItemScope

import ru.valvonex.models.screen.state.payment.AmountExceedPsMenuItemState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequester

internal class ItemsIndexedContent(
    private val items: Array<*>,
    private val menuItemFocusRequesters: MutableList<DpadFocusRequester>,
    private val screen: AmountExceedNewScreen,
) : @Composable (TvLazyListItemScope, Int) -> Unit {
    // An extension function type can't be a supertype, so the item scope comes as the first
    // argument; ScreenItemsBuilder hands it on from the list's item lambda.
    @Composable
    override fun invoke(
        scope: TvLazyListItemScope,
        index: Int
    ) {
        // The unchecked cast throws if an array element is not an AmountExceedPsMenuItemState.
        val item = items[index] as AmountExceedPsMenuItemState
        // A requester is created only when the list has no entry at index. It is appended at the
        // end, so it lands at position index only if the list held exactly index entries.
        val focusRequester = menuItemFocusRequesters.getOrElse(index) {
            rememberFocusRequester().also {
                menuItemFocusRequesters.add(it)
            }
        }
        // Types with no branch fall to the empty else and draw nothing for that row.
        when (item.type) {
            AmountExceedPsMenuItemState.Type.REPEAT ->
                screen.Repeat(index, item, focusRequester)

            AmountExceedPsMenuItemState.Type.IVI_ACCOUNT ->
                screen.IviAccount(index, item, focusRequester)

            AmountExceedPsMenuItemState.Type.EXISTING_SBERPAY ->
                screen.ExistingSberPay(index, item, focusRequester)

            AmountExceedPsMenuItemState.Type.EXISTING_SBP ->
                screen.ExistingSbp(index, item, focusRequester)

            AmountExceedPsMenuItemState.Type.EXISTING_BANK_CARD ->
                screen.ExistingBankCard(index, item, focusRequester)

            AmountExceedPsMenuItemState.Type.NEW_SBERPAY ->
                screen.NewSberPay(index, item, focusRequester)

            AmountExceedPsMenuItemState.Type.NEW_SBP ->
                screen.NewSbp(index, item, focusRequester)

            AmountExceedPsMenuItemState.Type.NEW_BANK_CARD ->
                screen.NewBankCard(index, item, focusRequester)

            AmountExceedPsMenuItemState.Type.GOOGLE_PLAY ->
                screen.GooglePlay(index, item, focusRequester)

            else -> {}
        }
    }
}
