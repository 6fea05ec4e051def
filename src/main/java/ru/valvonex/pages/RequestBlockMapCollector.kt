/*
 * Turns each block state into a fresh PagesScreenState read from the presenter. The value is only
 * type-checked by the cast, and its contents are never read.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PagesScreenState

class RequestBlockMapCollector(private val collector: FlowCollector<PagesScreenState>,
                               private val presenter: BasePagesScreenPresenter<ScreenInitData>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value as BlockState
        // Visibility is applied and the preview fired before the screen state is read and emitted.
        presenter.applyVisibilityForBlocks()
        presenter.firePreviewState()
        collector.emit(presenter.pagesScreenState())
    }
}
