/*
 * Asks the screen focus requester to move focus to the login button key, with no index.
 */
package ru.valvonex.client.screensimpl.profile

internal class LoginButtonFocusRequest(
    private val screenFocus: ScreenFocusRequester,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return screenFocus.requestFocus(ProfileFocusKey.LOGIN_BUTTON.focusKey, null)
    }
}
