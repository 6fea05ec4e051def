/*
 * Focus action for the subscriptions brick tile: it requests focus only when the requester can
 * take it, and returns whether the request was made.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class SubscriptionsBrickTileFocusAction(
    private val subscriptionsBrickTileFocus: DpadFocusRequester
) : (Int?) -> Boolean {
    
    override fun invoke(position: Int?): Boolean {
        // If the requester cannot take focus, no request is made and the result is false.
        return if (subscriptionsBrickTileFocus.canFocus()) {
            subscriptionsBrickTileFocus.requestFocus()
            
            true
        } else {
            false
        }
    }
}
