/*
 * Collects operator response time strings from the system message store, passing each through
 * OperatorTimeMessageCollector to the given collector as a ShowOperatorTimeMessage.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import kotlinx.coroutines.flow.FlowCollector

/**
 * Operator response time flow.
 */
internal class OperatorResponseTimeFlow(private val actor: TicketActor) {

    suspend operator fun invoke(collector: FlowCollector<TicketContract.Message.Inner>) {
        actor
            .systemMessageStore
            .operatorResponseTimeMessageState
            .collect(OperatorTimeMessageCollector(collector))
    }
}
