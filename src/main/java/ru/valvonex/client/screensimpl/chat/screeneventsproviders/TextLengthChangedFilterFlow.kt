/*
 * Wraps a TextLengthChanged flow so that collecting it passes every value through
 * TextLengthChangedFilterCollector. onTextLengthChanged therefore sees changes only from the
 * pincode entry steps.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class TextLengthChangedFilterFlow internal constructor(
    private val upstream: Flow<ChatEvents.TextLengthChanged>,
    private val chatPresenter: ChatPresenter
) : Flow<ChatEvents.TextLengthChanged> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.TextLengthChanged>) {
        // Each collection gets its own filtering collector around the caller's collector, and
        // values are checked one at a time.
        upstream.collect(TextLengthChangedFilterCollector(collector, chatPresenter))
    }
}
