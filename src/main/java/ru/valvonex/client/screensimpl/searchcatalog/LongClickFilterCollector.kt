/*
 * Wraps a downstream collector and forwards long-click events only when the presenter's user
 * controller reports no active child profile.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchLongClickItemEvent

class LongClickFilterCollector(
    private val collector: FlowCollector<LiveSearchLongClickItemEvent>,
    private val presenter: SearchScreenPresenter,
) : FlowCollector<LiveSearchLongClickItemEvent> {
    /**
     * The profile check runs on every emit, so a profile change applies from the next event.
     */
    override suspend fun emit(value: LiveSearchLongClickItemEvent) {
        // Long clicks are dropped while a child profile is active
        if (!presenter.userController.isActiveProfileChild) {
            collector.emit(value)
        }
    }
}
