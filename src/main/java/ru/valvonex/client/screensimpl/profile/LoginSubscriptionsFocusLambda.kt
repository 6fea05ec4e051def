/*
 * Focus callback that picks its focus target from the subscriptions tile state and always returns
 * false.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.SubscriptionsTileState

private class LoginSubscriptionsFocusLambda(
    private val subscriptionsTileState: State<SubscriptionsTileState>,
    private val screenFocus: ScreenFocusRequester
) : () -> Boolean {
    override fun invoke(): Boolean {
        // While the tile is loading, focus goes to the tiles key instead of subscriptions; neither
        // branch passes an index.
        if (!subscriptionsTileState.value.isLoading) {
            screenFocus.requestFocus(ProfileFocusKey.SUBSCRIPTIONS.focusKey, null)
        } else {
            screenFocus.requestFocus(ProfileFocusKey.TILES.focusKey, null)
        }

        return false
    }
}
