/*
 * Sends a new SubscriptionTileClickEvent through fireEvent when the subscriptions tile is clicked.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.SubscriptionTileClickEvent
import ru.valvonex.models.screen.state.SubscriptionsTileState

internal class SubscriptionsBlockSubscriptionsTileClick(
    private val subscriptionsTileState: State<SubscriptionsTileState>,
    private val fireEvent: (ScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // While the tile state is loading, the click is ignored and no event is fired.
        if (subscriptionsTileState.value.isLoading.not()) {
            fireEvent(SubscriptionTileClickEvent())
        }
    }
}
