/*
 * Moves focus to the share-subscription key, or does nothing, and returns false either way.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState

internal class SubscriptionsBlockShareSubVisibleFocus(
    private val isShareSubsVisible: Boolean,
    private val userAccountInfoState: State<UserAccountInfoState>,
    private val screenFocus: ScreenFocusRequester,
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Focus moves only when the share block is visible and account info is not loading.
        // Otherwise no focus request is made.
        if (isShareSubsVisible && userAccountInfoState.value.isLoading.not()) {
            screenFocus.requestFocus(ProfileFocusKey.SHARE_SUB.focusKey, null)
        }
        return false
    }
}
