/*
 * Collector that passes a value downstream only if the presenter's current page id equals the
 * requested one at the moment of emission.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.FlowCollector

public final class BasePagesScreenPresenterInitialPageRequestFilter12<T> public constructor(collector: FlowCollector<T?>, requestPage: PageId, presenter: BasePagesScreenPresenter<*>) : FlowCollector<T?> {
    private final var collector: FlowCollector<T?>
    private final var requestPage: PageId
    private final var presenter: BasePagesScreenPresenter<*>

    init {
        this.collector = collector;
        this.requestPage = requestPage;
        this.presenter = presenter;
    }

    public override suspend fun emit(value: T?) {
        // The check runs on every emit, so a page change partway through the stream drops every
        // later value.
        if (this.requestPage == this.presenter.currentPageId) {
            this.collector.emit(value);
        }
    }
}
