/*
 * Adapts a string flow to the ticket message flow: every received string is wrapped unchanged in
 * ShowOperatorTimeMessage and emitted downstream.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import kotlinx.coroutines.flow.FlowCollector

/**
 * Operator time message collector.
 */
internal class OperatorTimeMessageCollector(
    private val collector: FlowCollector<TicketContract.Message.Inner>,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val message = TicketContract.Message.Inner.ShowOperatorTimeMessage(value)
        collector.emit(message)
    }
}
