/*
 * Moves focus forward from the profile at the given index. It goes to the settings button when
 * that is shown, otherwise to the next profile, and always returns false.
 */
package ru.valvonex.client.screensimpl.profile

internal class ProfilesNavigationFocus(
    private val screenFocus: ScreenFocusRequester,
) : Function2<Int, Boolean, Boolean> {
    override fun invoke(index: Int, isSettingsShown: Boolean): Boolean {
        if (isSettingsShown) {
            screenFocus.requestFocus(ProfileFocusKey.PROFILE_SETTINGS.focusKey, null)
        } else {
            // No upper bound is checked here. For example, index 2 requests profile 3 even if it
            // is the last one.
            screenFocus.requestFocus(ProfileFocusKey.PROFILES.focusKey, index + 1)
        }
        return false
    }
}
