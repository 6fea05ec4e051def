/*
 * Collects a flow of any values, including null, and forwards each one as it arrives to the
 * navigation interactor's doBusinessLogic.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.history.interactor.HistoryNavigationInteractor

internal class SecondBusinessLogicReference(
        private val interactor: HistoryNavigationInteractor,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        interactor.doBusinessLogic(value)
    }
}
