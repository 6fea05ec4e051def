/*
 * Marks the balance brick tile's focus requester as unable to take focus and returns that same
 * requester.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class SubscriptionsBlockBalanceBrickTileBlur(
    private val balanceBrickTileFocus: DpadFocusRequester,
) : () -> DpadFocusRequester {
    override fun invoke() = balanceBrickTileFocus.apply { setCanFocus(false) }
}
