/*
 * Wraps a page flow so that each page reaches the caller only while requestPage still equals the
 * presenter's currentPageId.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.ScreenInitData

internal class InitialPageRequestFilter3Flow(
    private val source: Flow<Page>,
    private val requestPage: PageId,
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
) : Flow<Page> {
    /**
     * Each collect subscribes to source again, and the id check runs per emitted page.
     */
    override suspend fun collect(collector: FlowCollector<Page>) =
        source.collect(InitialPageRequestFilter3Collector(collector, requestPage, presenter))
}
