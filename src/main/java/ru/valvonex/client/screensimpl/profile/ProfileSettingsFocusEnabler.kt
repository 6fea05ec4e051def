/*
 * Marks the profile settings button requester as focusable and returns the same requester, so the
 * caller can use it directly.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class ProfileSettingsFocusEnabler(
    private val profileSettingsButtonFocus: DpadFocusRequester,
) : Function0<DpadFocusRequester> {
    override fun invoke(): DpadFocusRequester {
        return profileSettingsButtonFocus.apply {
            canFocus = true
        }
    }
}
