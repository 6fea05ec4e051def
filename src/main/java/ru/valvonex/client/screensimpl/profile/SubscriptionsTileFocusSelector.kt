/*
 * Ignores its Int reason and sends focus to the subscriptions tile when that tile is not loading,
 * otherwise to the tiles area. It returns false in both cases.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.SubscriptionsTileState

internal class SubscriptionsTileFocusSelector(
    private val subscriptionsTileState: State<SubscriptionsTileState>,
    private val screenFocus: ScreenFocusRequester,
) : Function1<Int, Boolean> {
    override fun invoke(focusReason: Int): Boolean {
        // The loading flag is read from State at call time, so the same instance can pick a
        // different target on later calls.
        if (!subscriptionsTileState.value.isLoading) {
            screenFocus.requestFocus(ProfileFocusKey.SUBSCRIPTIONS.focusKey, null)
        } else {
            screenFocus.requestFocus(ProfileFocusKey.TILES.focusKey, null)
        }
        return false
    }
}
