/*
 * Wraps a CodeTyped flow so that each upstream value is checked by SetPincodeStateFilterCollector
 * when collected. Only codes from the set and retype steps are forwarded.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class SetPincodeStateFilterFlow internal constructor(
    private val upstream: Flow<ChatEvents.CodeTyped>,
    private val chatPresenter: ChatPresenter
) : Flow<ChatEvents.CodeTyped> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.CodeTyped>) {
        // Filtering happens lazily at collection time, against the presenter's state at the moment
        // each value arrives.
        upstream.collect(SetPincodeStateFilterCollector(collector, chatPresenter))
    }
}
