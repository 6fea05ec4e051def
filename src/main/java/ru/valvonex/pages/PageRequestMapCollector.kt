/*
 * Maps each page from an upstream flow into a screen state. The presenter builds that state with
 * the stored preserveFocusedBlock flag, and the result is emitted to the downstream collector, one
 * state per page.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.Page
import ru.valvonex.models.screen.state.PagesScreenState

/**
 * Преобразует страницу в состояние экрана
 */
class PageRequestMapCollector<T : Page>(
    private val collector: FlowCollector<PagesScreenState>,
    private val presenter: BasePagesScreenPresenter<*>,
    private val preserveFocusedBlock: Boolean,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val pagesScreenState = presenter.applyAndGetPagesScreenState(
            page = value,
            preserveFocusedBlock = preserveFocusedBlock,
        )
        collector.emit(pagesScreenState)
    }
}
