/*
 * Focus action for the switch-account requester: it requests focus only when the requester can
 * take it, and returns whether the request was made.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class SwitchAccountFocusAction(
    private val switchAccountFocus: DpadFocusRequester
) : (Int?) -> Boolean {
    
    override fun invoke(position: Int?): Boolean {
        // If the requester cannot take focus, no request is made and the result is false.
        return if (switchAccountFocus.canFocus()) {
            switchAccountFocus.requestFocus()
            
            true
        } else {
            false
        }
    }
}
