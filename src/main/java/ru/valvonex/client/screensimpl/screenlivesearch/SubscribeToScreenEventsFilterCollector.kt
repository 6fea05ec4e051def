/*
 * Wraps a downstream collector with a per-emission profile check;
 * SubscribeToScreenEventsFilterFlow uses it to filter long-click item events.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchLongClickItemEvent

class SubscribeToScreenEventsFilterCollector<T>(
    private val downstream: FlowCollector<LiveSearchLongClickItemEvent>,
    private val presenter: LiveSearchScreenPresenter
) : FlowCollector<LiveSearchLongClickItemEvent> {

    // Long clicks are not passed on while a child profile is active
    override suspend fun emit(value: LiveSearchLongClickItemEvent) {
        // The profile flag is read again on every emit, so a profile switch during collection
        // applies from the next event onward.
        if (!presenter.mUserController.isActiveProfileChild) {
            downstream.emit(value)
        }
    }
}
