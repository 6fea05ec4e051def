/*
 * Wraps an upstream flow of continue-button clicks so collectors receive only clicks made during
 * the DeleteAccount scenario. Collecting this flow collects the upstream once, with the caller's
 * collector placed behind a ContinueButtonClickEventCollector filter.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ContinueButtonClickEventFlow(
    private val upstream: Flow<ChatEvents.InputContinueButtonClickEvent>,
    private val chatContextData: ChatContextData
) : Flow<ChatEvents.InputContinueButtonClickEvent> {

    /**
     * A new filter is built on each collect call, and every filter checks the same shared
     * ChatContextData.
     */
    override suspend fun collect(collector: FlowCollector<ChatEvents.InputContinueButtonClickEvent>) {
        upstream.collect(
            ContinueButtonClickEventCollector(
                collector = collector,
                chatContextData = chatContextData
            )
        )
    }
}
