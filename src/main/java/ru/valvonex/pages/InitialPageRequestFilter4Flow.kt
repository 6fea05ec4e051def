/*
 * Filters a page flow against the presenter's current page: a page is passed on only if
 * requestPage matches currentPageId when it arrives.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.ScreenInitData

internal class InitialPageRequestFilter4Flow(
    private val source: Flow<Page>,
    private val requestPage: PageId,
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
) : Flow<Page> {
    /**
     * Nothing is read until collect is called, and every collect starts a new source subscription.
     */
    override suspend fun collect(collector: FlowCollector<Page>) =
        source.collect(InitialPageRequestFilter4Collector(collector, requestPage, presenter))
}
