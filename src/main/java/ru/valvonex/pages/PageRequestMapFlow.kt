/*
 * Makes a page flow usable as a flow of screen states. Nothing happens until collect is called.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.Page
import ru.valvonex.models.screen.state.PagesScreenState

class PageRequestMapFlow(
    private val source: Flow<Page>,
    private val presenter: BasePagesScreenPresenter<*>,
    private val preserveFocusedBlock: Boolean,
) : Flow<PagesScreenState> {
    override suspend fun collect(collector: FlowCollector<PagesScreenState>) {
        // Each page is turned into a state in the collecting coroutine, so states reach the
        // collector in source order.
        source.collect(
            PageRequestMapCollector(
                collector = collector,
                presenter = presenter,
                preserveFocusedBlock = preserveFocusedBlock,
            )
        )
    }
}
