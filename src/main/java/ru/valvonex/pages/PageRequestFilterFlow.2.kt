package ru.valvonex.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.Page

/**
 * Each collect starts a fresh collection of source and filters every page against requestPage
 * through PageRequestFilterCollector.
 */
class PageRequestFilterFlow(
    private val source: Flow<Page>,
    private val requestPage: PageId,
    private val presenter: BasePagesScreenPresenter<*>,
) : Flow<Page> {
    override suspend fun collect(collector: FlowCollector<Page>) {
        source.collect(
            PageRequestFilterCollector(
                collector = collector,
                requestPage = requestPage,
                presenter = presenter,
            )
        )
    }
}
