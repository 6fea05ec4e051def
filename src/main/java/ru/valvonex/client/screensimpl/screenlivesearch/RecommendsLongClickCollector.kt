/*
 * Passes long-click events downstream unless the presenter's user controller reports the active
 * profile as a child.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.screenlivesearch.events.RecommendsLongClickItemEvent

internal class RecommendsLongClickCollector<T>(
    private val downstream: FlowCollector<T>,
    private val presenter: LiveSearchScreenPresenter,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = value as RecommendsLongClickItemEvent

        // The profile is checked at each event, so a profile change during collection affects
        // later events.
        if (!presenter.mUserController.isActiveProfileChild()) {
            downstream.emit(value)
        }
    }
}
