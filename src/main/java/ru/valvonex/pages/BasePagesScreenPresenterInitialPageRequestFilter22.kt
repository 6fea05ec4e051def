/*
 * Collector that forwards each value only while the presenter's current page id matches the id
 * captured when the request was made.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.FlowCollector

public final class BasePagesScreenPresenterInitialPageRequestFilter22<T> public constructor(collector: FlowCollector<T?>, requestPage: PageId, presenter: BasePagesScreenPresenter<*>) : FlowCollector<T?> {
    private final var collector: FlowCollector<T?>
    private final var requestPage: PageId
    private final var presenter: BasePagesScreenPresenter<*>

    init {
        this.collector = collector;
        this.requestPage = requestPage;
        this.presenter = presenter;
    }

    public override suspend fun emit(value: T?) {
        if (this.requestPage != this.presenter.currentPageId) {
            // A mismatch drops the value without an error, and the upstream keeps going.
            return;
        }
        this.collector.emit(value);
    }
}
