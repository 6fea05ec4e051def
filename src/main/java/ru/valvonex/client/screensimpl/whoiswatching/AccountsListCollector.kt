/*
 * Turns each Boolean from upstream into a new default ScreenState for downstream, so true and
 * false act alike.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState

internal class AccountsListCollector(
    private val downstream: FlowCollector<ScreenState>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(ScreenState())
    }
}
