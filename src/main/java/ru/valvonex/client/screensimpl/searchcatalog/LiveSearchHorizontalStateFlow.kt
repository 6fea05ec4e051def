/*
 * Lazy adapter from interactor results to horizontal states: each collect starts a new upstream
 * collection, whose values pass through a fresh LiveSearchHorizontalStateCollector bound to the
 * presenter.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchInteractor
import ru.valvonex.models.screen.state.LiveSearchHorizontalState

/**
 * Maps interactor results to live search horizontal states.
 */
internal class LiveSearchHorizontalStateFlow(
    private val mUpstream: Flow<LiveSearchInteractor.Result>,
    private val mPresenter: LiveSearchCatalogPresenter
) : Flow<LiveSearchHorizontalState> {

    override suspend fun collect(collector: FlowCollector<LiveSearchHorizontalState>) {
        // Nothing runs until collect is called.
        mUpstream.collect(
            LiveSearchHorizontalStateCollector(
                downstream = collector,
                presenter = mPresenter
            )
        )
    }
}
