/*
 * Marks the login button focus requester as focusable and returns that same requester instance to
 * the caller.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class LoginButtonFocusEnabler(
    private val loginButtonFocus: DpadFocusRequester,
) : Function0<DpadFocusRequester> {
    override fun invoke(): DpadFocusRequester {
        return loginButtonFocus.apply {
            canFocus = true
        }
    }
}
