/*
 * Error handler for a page flow: it turns the rocket flag on, increments the presenter's request
 * counter, and then emits the presenter's current screen state downstream.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.PagesScreenState

internal class InitialPageFromCacheError(
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
) : suspend (FlowCollector<PagesScreenState>, Throwable) -> Unit {

    /**
     * The cause is not inspected, and the same steps run for every error.
     */
    override suspend fun invoke(collector: FlowCollector<PagesScreenState>, cause: Throwable) {


        with(BasePagesScreenPresenter) {

            presenter.setIsEnabledRocket(true)

            presenter.mRequestCount++
        }

        // The screen state is emitted only after the flag and counter are updated, so collectors
        // see those changes.
        collector.emit(presenter.mScreenState)
    }
}
