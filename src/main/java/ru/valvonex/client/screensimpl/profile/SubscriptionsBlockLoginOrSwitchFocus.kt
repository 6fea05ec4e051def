/*
 * Picks one focus target on each call and always returns false. It picks the login button when
 * that is visible. Otherwise it picks switch-account for share-subscriptions, or else the current
 * profile in the profile list.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.LoginButtonState

internal class SubscriptionsBlockLoginOrSwitchFocus(
    private val loginButtonState: State<LoginButtonState>,
    private val screenFocus: ScreenFocusRequester,
    private val isShareSubs: Boolean,
    private val profilesState: State<ProfileListState>,
) : () -> Boolean {
    override fun invoke() = false.also {
        if (loginButtonState.value.isVisible) {
            screenFocus.requestFocus(ProfileFocusKey.LOGIN_BUTTON.focusKey, null)
        } else {
            // isShareSubs is fixed at construction, while both State values are read fresh on each
            // call.
            if (isShareSubs) {
                screenFocus.requestFocus(ProfileFocusKey.SWITCH_ACCOUNT.focusKey, null)
            } else {
                screenFocus.requestFocus(
                    ProfileFocusKey.PROFILES.focusKey,
                    profilesState.value.currentProfileIndex,
                )
            }
        }
    }
}
