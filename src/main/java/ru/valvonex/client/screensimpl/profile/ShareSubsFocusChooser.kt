/*
 * Chooses where focus goes, in order of priority. The share-subscription block comes first if it
 * is visible and account info has loaded. The subscriptions tile comes next once it has loaded,
 * and the tiles area is the fallback. isShareSubsVisible is fixed at construction, while both
 * loading flags are read from State on each invoke.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.models.screen.state.SubscriptionsTileState

internal class ShareSubsFocusChooser(
    private val isShareSubsVisible: Boolean,
    private val userAccountInfoState: State<UserAccountInfoState>,
    private val screenFocus: ScreenFocusRequester,
    private val subscriptionsTileState: State<SubscriptionsTileState>,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        when {
            isShareSubsVisible && !userAccountInfoState.value.isLoading -> {
                screenFocus.requestFocus(ProfileFocusKey.SHARE_SUB.focusKey, null)
            }

            // This branch is also reached when the share block is visible but account info is
            // still loading, so focus falls through to subscriptions.
            !subscriptionsTileState.value.isLoading -> {
                screenFocus.requestFocus(ProfileFocusKey.SUBSCRIPTIONS.focusKey, null)
            }

            else -> {
                screenFocus.requestFocus(ProfileFocusKey.TILES.focusKey, null)
            }
        }
        // Every branch returns false, whichever target was requested.
        return false
    }
}
