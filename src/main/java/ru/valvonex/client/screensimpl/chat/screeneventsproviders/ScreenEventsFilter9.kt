/*
 * Wraps a flow of back clicks so that every collection routes its events through
 * BackClickScenarioCollector, which decides for each event whether it passes.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.BackClickEvent

// Оставляет в потоке только нажатия "назад" в сценариях создания/редактирования профиля
fun Flow<BackClickEvent>.backButtonHandlerAnalitics9(
    chatContextData: ChatContextData
) = object : Flow<BackClickEvent> {
    override suspend fun collect(collector: FlowCollector<BackClickEvent>) {
        // The upstream flow is collected only when this wrapper is collected, and each event goes
        // through the scenario check one at a time.
        this@backButtonHandlerAnalitics9.collect(BackClickScenarioCollector(collector, chatContextData))
    }
}
