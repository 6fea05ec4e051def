/*
 * Focus action for the share-subscription requester: it requests focus only when the requester can
 * take it, and returns whether the request was made.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class ShareSubFocusAction(
    private val shareSubFocus: DpadFocusRequester
) : (Int?) -> Boolean {

    override fun invoke(position: Int?): Boolean {
        // If the requester cannot take focus, no request is made and the result is false.
        return if (shareSubFocus.canFocus()) {
            shareSubFocus.requestFocus()
            true
        } else {
            false
        }
    }
}
