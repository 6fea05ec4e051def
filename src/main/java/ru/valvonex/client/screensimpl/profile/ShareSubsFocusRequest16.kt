/*
 * Builds a focus handler that tries SHARE_SUB, then SUBSCRIPTIONS, then TILES, and always returns
 * false. The states are read each time it runs, but the visibility flag is fixed when it is built.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.models.screen.state.SubscriptionsTileState

internal fun shareSubsFocusRequest16(
    isShareSubsVisible: Boolean,
    userAccountInfoState: State<UserAccountInfoState>,
    screenFocus: ScreenFocusRequester,
    subscriptionsTileState: State<SubscriptionsTileState>,
): () -> Boolean = {
    when {
        // Both conditions must hold. If the flag is true but the account info is still loading,
        // control falls through to the subscriptions check.
        isShareSubsVisible && userAccountInfoState.value.isLoading.not() -> {
            screenFocus.requestFocus(focusKey = ProfileFocusKey.SHARE_SUB.focusKey, position = null)
        }

        // If the subscriptions tile is still loading too, focus lands on TILES.
        subscriptionsTileState.value.isLoading().not() -> {
            screenFocus.requestFocus(focusKey = ProfileFocusKey.SUBSCRIPTIONS.focusKey, position = null)
        }

        else -> screenFocus.requestFocus(focusKey = ProfileFocusKey.TILES.focusKey, position = null)
    }
    false
}
