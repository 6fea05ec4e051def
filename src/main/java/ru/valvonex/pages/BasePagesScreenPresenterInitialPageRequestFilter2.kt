/*
 * Flow of pages that, when collected, wraps the downstream collector in a filter keyed to the
 * requested page id and the presenter, then collects the upstream through it.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.Page

public final class BasePagesScreenPresenterInitialPageRequestFilter2 public constructor(upstream: Flow<Page?>, requestPage: PageId, presenter: BasePagesScreenPresenter<*>) : Flow<Page?> {
    private final var upstream: Flow<Page?>
    private final var requestPage: PageId
    private final var presenter: BasePagesScreenPresenter<*>

    init {
        this.upstream = upstream;
        this.requestPage = requestPage;
        this.presenter = presenter;
    }

    public override suspend fun collect(collector: FlowCollector<Page?>) {
        // Nothing is buffered, and a new filter is made for each collect call.
        this.upstream.collect(BasePagesScreenPresenterInitialPageRequestFilter22(collector, this.requestPage, this.presenter));
    }
}
