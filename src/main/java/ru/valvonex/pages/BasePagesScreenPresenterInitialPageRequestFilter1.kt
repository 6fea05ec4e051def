/*
 * Wraps an upstream flow of pages so that collecting it forwards only the pages that arrive while
 * the presenter's current page id still equals the id that was requested. Each collect call builds
 * a fresh filtering collector around the downstream one.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.Page

public final class BasePagesScreenPresenterInitialPageRequestFilter1 public constructor(upstream: Flow<Page?>, requestPage: PageId, presenter: BasePagesScreenPresenter<*>) : Flow<Page?> {
    private final var upstream: Flow<Page?>
    private final var requestPage: PageId
    private final var presenter: BasePagesScreenPresenter<*>

    init {
        this.upstream = upstream;
        this.requestPage = requestPage;
        this.presenter = presenter;
    }

    public override suspend fun collect(collector: FlowCollector<Page?>) {
        this.upstream.collect(BasePagesScreenPresenterInitialPageRequestFilter12(collector, this.requestPage, this.presenter));
    }
}
