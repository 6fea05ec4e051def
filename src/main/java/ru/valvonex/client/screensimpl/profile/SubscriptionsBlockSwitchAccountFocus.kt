/*
 * Focuses the login button when it is visible, otherwise the switch-account key, and always
 * returns false.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.LoginButtonState

internal class SubscriptionsBlockSwitchAccountFocus(
	private val loginButtonState: State<LoginButtonState>,
	private val screenFocus: ScreenFocusRequester,
	private val profilesState: State<ProfileListState>,
) : () -> Boolean {
	override fun invoke() = false.also {
		if (loginButtonState.value.isVisible) {
			screenFocus.requestFocus(ProfileFocusKey.LOGIN_BUTTON.focusKey, null)
		} else {
			// The other switch-account requests pass null, but this one passes the current profile
			// index.
			screenFocus.requestFocus(
				ProfileFocusKey.SWITCH_ACCOUNT.focusKey,
				profilesState.value.currentProfileIndex,
			)
		}
	}
}
