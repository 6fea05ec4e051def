/*
 * Moves focus on the profile screen to one target, chosen by a fixed priority when invoked. The
 * share-subscription target comes first when it is visible and account info has finished loading.
 * Next comes subscriptions once that tile has loaded, then the login button if it is visible. Last
 * comes the profiles row at the current profile index.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.models.screen.state.SubscriptionsTileState

private class TileRowFocusAction(
    private val isShareSubsVisible: Boolean,
    private val userAccountInfoState: State<UserAccountInfoState>,
    private val screenFocus: ScreenFocusRequester,
    private val subscriptionsTileState: State<SubscriptionsTileState>,
    private val loginButtonState: State<LoginButtonState>,
    private val profilesState: State<ProfileListState>,
) : () -> Unit {
    override fun invoke() {
        // The early return keeps the fallback chain below from sending a second focus request.
        if (isShareSubsVisible && !userAccountInfoState.value.isLoading) {
            screenFocus.requestFocus(ProfileFocusKey.SHARE_SUB.focusKey, null)
            return
        }
        when {
            !subscriptionsTileState.value.isLoading ->
                screenFocus.requestFocus(ProfileFocusKey.SUBSCRIPTIONS.focusKey, null)
            loginButtonState.value.isVisible ->
                screenFocus.requestFocus(ProfileFocusKey.LOGIN_BUTTON.focusKey, null)
            else ->
                screenFocus.requestFocus(ProfileFocusKey.PROFILES.focusKey, profilesState.value.currentProfileIndex)
        }
    }
}
