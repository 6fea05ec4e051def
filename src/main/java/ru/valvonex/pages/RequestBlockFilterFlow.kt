/*
 * Wraps an untyped flow so that each collection filters it through RequestBlockFilterCollector
 * against the page ID that was fixed when this flow was built.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.BlockState

class RequestBlockFilterFlow(private val flow: Flow<Any?>,
                             private val requestPage: PageId,
                             private val presenter: BasePagesScreenPresenter<ScreenInitData>) : Flow<BlockState> {
    override suspend fun collect(collector: FlowCollector<BlockState>) {
        flow.collect(RequestBlockFilterCollector(collector, requestPage, presenter))
    }
}
