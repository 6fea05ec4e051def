/*
 * Watches two Compose states through a snapshot flow and hands each distinct result of the
 * visibility condition to a collector built from fireEvent.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.SubscriptionsTileState

internal suspend fun collectSubscriptionBlockVisibility(
    subscriptionBlockVisible: MutableState<Boolean>,
    subscriptionsTileState: State<SubscriptionsTileState>,
    fireEvent: (ScreenEvent) -> Unit,
) {
    // snapshotFlow recomputes the condition whenever a state it reads changes, and
    // distinctUntilChanged passes on only changed values; collect suspends until the calling
    // coroutine is cancelled.
    snapshotFlow { subscriptionBlockCondition(subscriptionBlockVisible, subscriptionsTileState) }
        .distinctUntilChanged()
        .collect(subscriptionBlockCollector(fireEvent))
}
