/*
 * Moves screen focus to the switch-account key with no index, then always returns false.
 */
package ru.valvonex.client.screensimpl.profile

internal class ShareSubsSwitchAccountFocus(
    private val screenFocus: ScreenFocusRequester
) : () -> Boolean {
    override fun invoke(): Boolean {
        screenFocus.requestFocus(ProfileFocusKey.SWITCH_ACCOUNT.focusKey, null)
        return false
    }
}
