/*
 * Relays each block state that reaches it as a fresh pages screen state, read from the presenter,
 * to the wrapped screen-state collector.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PagesScreenState

class BlockItemActionClickCollector(
    private val collector: FlowCollector<PagesScreenState>,
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
) : FlowCollector<BlockState> {

    /**
     * The incoming block value is ignored; only its arrival triggers a new emit.
     */
    override suspend fun emit(value: BlockState) {

        with(BasePagesScreenPresenter) {
            collector.emit(presenter.pagesScreenState())
        }
    }
}
