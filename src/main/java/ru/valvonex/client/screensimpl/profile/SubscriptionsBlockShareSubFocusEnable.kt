/*
 * Lets the share-subscription focus requester take focus again and returns that same requester.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class SubscriptionsBlockShareSubFocusEnable(
    private val shareSubFocus: DpadFocusRequester,
) : () -> DpadFocusRequester {
    override fun invoke() = shareSubFocus.apply { setCanFocus(true) }
}
