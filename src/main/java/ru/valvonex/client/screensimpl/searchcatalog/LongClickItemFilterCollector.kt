/*
 * Filters long-click item events one at a time, passing each event downstream only when the active
 * profile is not a child profile.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchLongClickItemEvent

internal class LongClickItemFilterCollector(
    private val downstream: FlowCollector<LiveSearchLongClickItemEvent>,
    private val presenter: LiveSearchCatalogPresenter,
) : FlowCollector<LiveSearchLongClickItemEvent> {
    override suspend fun emit(value: LiveSearchLongClickItemEvent) {
        // The check runs on every emission, so a profile switch takes effect mid-stream; events
        // that fail it are dropped.
        if (!presenter.mUserController.isActiveProfileChild) {
            downstream.emit(value)
        }
    }
}
