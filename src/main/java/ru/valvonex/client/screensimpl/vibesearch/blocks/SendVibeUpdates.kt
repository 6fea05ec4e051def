/*
 * Offers a snapshot of the state's items to the updates channel only while the keyboard is closed.
 * Otherwise nothing is sent.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import kotlinx.coroutines.channels.Channel
import ru.valvonex.models.screen.state.vibesearch.VibeResultItemState
import ru.valvonex.models.screen.state.vibesearch.VibeResultState

private suspend fun sendVibeUpdates(
    isImeClosed: Boolean,
    updates: Channel<List<VibeResultItemState>>,
    state: VibeResultState,
) {
    if (!isImeClosed) return

    val items = state.items.toList()

    // trySend does not suspend. If the channel cannot take the list right now, this snapshot is
    // dropped, and the result is ignored.
    updates.trySend(items)
}
