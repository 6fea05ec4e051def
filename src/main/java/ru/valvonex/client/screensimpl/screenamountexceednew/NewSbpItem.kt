/*
 * Packs the screen, row index, item state and focus requester into a composable lambda object that
 * draws the row through screen.NewSbp whenever it is invoked.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew

import androidx.compose.runtime.Composable

import ru.valvonex.models.screen.state.payment.AmountExceedPsMenuItemState
import ru.valvonex.uikit.compose.DpadFocusRequester

private class NewSbpItem(
    private val screen: AmountExceedNewScreen,
    private val index: Int,
    private val itemState: AmountExceedPsMenuItemState,
    private val focusRequester: DpadFocusRequester,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.NewSbp(index, itemState, focusRequester)
    }
}
