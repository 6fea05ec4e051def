package ru.valvonex.pages

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.Page

class PageRequestFilterCollector(
    private val downstream: FlowCollector<Page>,
    private val requestPage: PageId,
    private val presenter: BasePagesScreenPresenter<*>
) :
    FlowCollector<Page> {

    // Пропускает страницу дальше, только если запрос относится к текущей странице
    override suspend fun emit(value: Page) {
        // The current page is read on every emit, so switching pages mid-flow drops later results.
        if (requestPage == presenter.currentPageId) {
            downstream.emit(value)
        }
    }
}
