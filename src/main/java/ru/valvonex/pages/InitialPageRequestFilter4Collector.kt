package ru.valvonex.pages

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.ScreenInitData

// Forwards pages only while the requested page is still the current one.
internal class InitialPageRequestFilter4Collector(
    private val downstream: FlowCollector<Page>,
    private val requestPage: PageId,
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
) : FlowCollector<Page> {
    override suspend fun emit(value: Page) {
        // The current page is read per page, so a switch during collection drops all later pages.
        if (requestPage == presenter.currentPageId) {
            downstream.emit(value)
        }
    }
}
