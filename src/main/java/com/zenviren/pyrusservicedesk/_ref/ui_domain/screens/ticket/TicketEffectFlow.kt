/*
 * A flow of view effects built on an outer-effect flow. Each collect call collects upstream
 * through a new TicketEffectCollector that converts and forwards each item.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TicketEffectFlow(
    private val upstream: Flow<TicketContract.Effect.Outer>,
    private val mapper: TicketMapper
) : Flow<TicketView.Effect> {
    override suspend fun collect(collector: FlowCollector<TicketView.Effect>) {
        val collectorProxy = TicketEffectCollector(collector, mapper)
        upstream.collect(collectorProxy)
    }
}
