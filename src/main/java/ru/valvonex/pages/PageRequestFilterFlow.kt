/*
 * Wraps a page flow so each collected page passes through PageRequestFilterCollector. Pages are
 * dropped when the presenter's current page differs from the requested page.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.Page

class PageRequestFilterFlow(
    private val flow: Flow<Page>,
    private val requestPage: PageId,
    private val presenter: BasePagesScreenPresenter<*>
) :
    Flow<Page> {

    override suspend fun collect(collector: FlowCollector<Page>) {
        flow.collect(
            PageRequestFilterCollector(
                collector,
                requestPage,
                presenter
            )
        )
    }
}
