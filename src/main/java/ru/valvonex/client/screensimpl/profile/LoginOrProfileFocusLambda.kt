/*
 * Moves screen focus to the login button, the account switch or the current profile, in that order
 * of priority, and then returns false.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State

import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.LoginButtonState

/** Compose-лямбда `{ ...; false }` lambda-parameter. */
private class LoginOrProfileFocusLambda(
    private val loginButtonState: State<LoginButtonState>,
    private val screenFocus: ScreenFocusRequester,
    private val isShareSubs: Boolean,
    private val profilesState: State<ProfileListState>,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val loginButtonState1 = loginButtonState.value
        when {
            // A visible login button wins over every other case, and position is null because it
            // is a single target.
            loginButtonState1.isVisible -> screenFocus.requestFocus(ProfileFocusKey.LOGIN_BUTTON.getFocusKey(), position = null)
            // With share-subs on and no visible login button, focus goes to SWITCH_ACCOUNT;
            // otherwise it goes to PROFILES at currentProfileIndex.
            isShareSubs -> screenFocus.requestFocus(ProfileFocusKey.SWITCH_ACCOUNT.getFocusKey(), position = null)
            else -> screenFocus.requestFocus(ProfileFocusKey.PROFILES.getFocusKey(), position = profilesState.value.currentProfileIndex)
        }
        return false
    }
}
