/*
 * Focus callback that sends focus to the profiles row at an index derived from the count of
 * non-stub profiles, then returns false.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.uikit.avatar.UiKitAvatarPillar

private class LoginProfilesFocusLambda(
    private val profilesState: State<ProfileListState>,
    private val screenFocus: ScreenFocusRequester
) : () -> Boolean {
    override fun invoke(): Boolean {
        // index of the last non-stub profile
        val center = profilesState.value.profileStates.count { it.pillarType != UiKitAvatarPillar.Type.STUB } - 1
        // Example: three profiles, one of them a stub, give a count of 2 and index 1; with only
        // stubs or no profiles the index is -1.
        screenFocus.requestFocus(ProfileFocusKey.PROFILES.focusKey, center)
        return false
    }
}
