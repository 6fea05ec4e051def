/*
 * Collector half of a page-to-state mapping step: every page received yields exactly one
 * PagesScreenState downstream, in arrival order.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.PagesScreenState

// Applies each page to the presenter and emits the resulting screen state.
internal class InitialPageRequestMap1Collector(
    private val downstream: FlowCollector<PagesScreenState>,
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
    private val preserveFocusedBlock: Boolean,
) : FlowCollector<Page> {
    override suspend fun emit(value: Page) {
        // The presenter call finishes before downstream.emit runs, and preserveFocusedBlock is
        // passed unchanged for every page.
        downstream.emit(presenter.applyAndGetPagesScreenState(value, preserveFocusedBlock))
    }
}
