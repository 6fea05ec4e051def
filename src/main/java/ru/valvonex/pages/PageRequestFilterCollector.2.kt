package ru.valvonex.pages

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.Page

/**
 * Пропускает страницу дальше, только если запрошенная страница совпадает с текущей
 */
class PageRequestFilterCollector<T : Page>(
    private val collector: FlowCollector<T>,
    private val requestPage: PageId,
    private val presenter: BasePagesScreenPresenter<*>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Checked on every value, so a page arriving after the current page has changed is
        // silently dropped.
        if (requestPage == presenter.currentPageId) {
            collector.emit(value)
        }
    }
}
