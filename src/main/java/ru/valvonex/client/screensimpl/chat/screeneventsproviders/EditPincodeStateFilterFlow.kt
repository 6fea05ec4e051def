/*
 * Wraps a CodeTyped flow so that collecting it routes each upstream value through
 * EditPincodeStateFilterCollector. Only codes typed during EDIT_PINCODE come out.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class EditPincodeStateFilterFlow internal constructor(
    private val upstream: Flow<ChatEvents.CodeTyped>,
    private val chatPresenter: ChatPresenter
) : Flow<ChatEvents.CodeTyped> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.CodeTyped>) {
        // A new filtering collector is made for each collection, with no state kept between
        // collections.
        upstream.collect(EditPincodeStateFilterCollector(collector, chatPresenter))
    }
}
