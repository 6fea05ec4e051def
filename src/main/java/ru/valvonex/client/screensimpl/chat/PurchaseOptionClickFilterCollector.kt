/*
 * Passes on purchase option clicks only while the chat's scenario is certificate activation,
 * checking it anew for each value.
 */
package ru.valvonex.client.screensimpl.chat

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PurchaseOptionClickEvent

class PurchaseOptionClickFilterCollector(
    private val downstream: FlowCollector<PurchaseOptionClickEvent>,
    private val presenter: ChatPresenter
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The cast runs before the scenario check, so a value of any other type throws in every
        // scenario.
        value as PurchaseOptionClickEvent
        if (presenter.mChatContextData.currentScenario is ChatContextData.ScenarioType.CertificateActivation) {
            downstream.emit(value)
        }
    }
}
