/*
 * Fires a fresh SubscriptionTileClickEvent through the screen's event callback on each click of
 * the subscription tile.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.SubscriptionTileClickEvent

internal class SubscriptionTileClick(
    private val fireEvent: (event: ScreenEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        fireEvent(SubscriptionTileClickEvent())
    }
}
