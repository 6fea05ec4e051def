/*
 * Returns the captured login button requester, setting its canFocus flag to true on every call
 * first.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.uikit.compose.DpadFocusRequester

private class LoginFocusRequesterLambda(
    private val loginButtonFocus: DpadFocusRequester
) : () -> DpadFocusRequester? {
    override fun invoke(): DpadFocusRequester? {
        loginButtonFocus.canFocus = true
        return loginButtonFocus
    }
}
