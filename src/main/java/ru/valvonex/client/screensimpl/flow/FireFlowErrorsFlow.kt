/*
 * Turns each upstream flow error into an ErrorState and emits it to the collector, reading the
 * current index and error text resource from the presenter.
 */
package ru.valvonex.client.screensimpl.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screensimpl.flow.flow.FlowErrorItem

class FireFlowErrorsFlow(private val upstream: Flow<FlowErrorItem>,
                         private val presenter: FlowScreenPresenter) : Flow<ErrorState> {
    override suspend fun collect(collector: FlowCollector<ErrorState>) {
        upstream.collect { flowError ->
            val error = ErrorState().apply {
                isError = true
                val index = presenter.mCurrentIndex
                // A negative current index, such as -1, is reported as 0.
                this.index = if (index >= 0) index else 0
                errorTextResId = presenter.getErrorTextResId(flowError.flowErrorType)
            }
            collector.emit(error)
        }
    }
}
