/*
 * Forwards long-click events unchanged only while the active profile is not a child. The profile
 * is checked on every event, not once when collection starts.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent

class GenresLongClickFilterCollector(
    private val downstream: FlowCollector<CollectionItemLongClickEvent>,
    private val presenter: GenresScreenPresenter,
) : FlowCollector<CollectionItemLongClickEvent> {
    override suspend fun emit(value: CollectionItemLongClickEvent) {
        if (!presenter.mUserController.isActiveProfileChild) {
            downstream.emit(value)
        }
    }
}
