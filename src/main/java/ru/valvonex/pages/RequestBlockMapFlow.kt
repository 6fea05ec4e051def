/*
 * Wraps an untyped flow so that each collection maps every value through RequestBlockMapCollector,
 * producing one PagesScreenState per source value.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.PagesScreenState

class RequestBlockMapFlow(private val flow: Flow<Any?>,
                          private val presenter: BasePagesScreenPresenter<ScreenInitData>) : Flow<PagesScreenState> {
    override suspend fun collect(collector: FlowCollector<PagesScreenState>) {
        flow.collect(RequestBlockMapCollector(collector, presenter))
    }
}
