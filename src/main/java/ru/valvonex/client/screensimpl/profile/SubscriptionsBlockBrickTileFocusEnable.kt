/*
 * Lets the subscriptions brick tile's focus requester take focus again and returns that same
 * requester.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class SubscriptionsBlockBrickTileFocusEnable(
    private val subscriptionsBrickTileFocus: DpadFocusRequester,
) : () -> DpadFocusRequester {
    override fun invoke() = subscriptionsBrickTileFocus.apply { setCanFocus(true) }
}
