/*
 * Forwards a block state downstream only while the page it was requested for is still the
 * presenter's current page, so late results for an abandoned page are dropped.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.BlockState

class RequestBlockFilterCollector(private val collector: FlowCollector<BlockState>,
                                  private val requestPage: PageId,
                                  private val presenter: BasePagesScreenPresenter<ScreenInitData>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a BlockState makes this cast throw, which ends collection.
        value as BlockState
        // Drops block states of pages that are no longer current
        if (requestPage == presenter.currentPageId) {
            collector.emit(value)
        }
    }
}
