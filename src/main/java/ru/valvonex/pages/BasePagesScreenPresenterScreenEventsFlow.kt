/*
 * Passes upstream block long-click events through to each collector, routing every value via a
 * collector wrapper that also holds the presenter.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.pages.event.BlockItemLongClickEvent

class BasePagesScreenPresenterScreenEventsFlow(
    private val upstream: Flow<BlockItemLongClickEvent>,
    private val presenter: BasePagesScreenPresenter<*>
) : Flow<BlockItemLongClickEvent> {
    /**
     * Each collection starts a new collection of upstream, with a fresh wrapper around the given
     * downstream collector.
     */
    override suspend fun collect(collector: FlowCollector<BlockItemLongClickEvent>) {
        upstream.collect(
            BasePagesScreenPresenterScreenEventsFlowCollector(collector, presenter)
        )
    }
}
