/*
 * Draws one menu item by calling the screen's GooglePlay composable, wrapped in an object of the
 * @Composable () -> Unit function type.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew

import androidx.compose.runtime.Composable
import ru.valvonex.models.screen.state.payment.AmountExceedPsMenuItemState
import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * Every argument is fixed at construction, so each invocation draws the same item.
 */
internal class GooglePlayContent(
    private val screen: AmountExceedNewScreen,
    private val index: Int,
    private val itemState: AmountExceedPsMenuItemState,
    private val focusRequester: DpadFocusRequester,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        screen.GooglePlay(
            index = index,
            state = itemState,
            requester = focusRequester,
        )
    }
}
