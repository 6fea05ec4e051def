/*
 * Mapping collector: for every page received, exactly one PagesScreenState is emitted downstream,
 * keeping the order of the source.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.PagesScreenState

// Applies each page to the presenter and emits the resulting screen state.
internal class InitialPageRequestMap2Collector(
    private val downstream: FlowCollector<PagesScreenState>,
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
    private val preserveFocusedBlock: Boolean,
) : FlowCollector<Page> {
    override suspend fun emit(value: Page) {
        // The presenter result is computed first and only then emitted, using the same
        // preserveFocusedBlock value for each page.
        downstream.emit(presenter.applyAndGetPagesScreenState(value, preserveFocusedBlock))
    }
}
