package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.filter.FilterLanguage

// Passes the upstream languages that match the filter on to the collector.
class UpdateHeaderFilterFlow(
    private val mFlow: Flow<FilterLanguage>,
) : Flow<FilterLanguage> {

    /**
     * Every collect call starts a fresh collection of mFlow, each through its own
     * UpdateHeaderFilterCollector.
     */
    override suspend fun collect(collector: FlowCollector<FilterLanguage>) {
        mFlow.collect(
            UpdateHeaderFilterCollector(
                collector
            )
        )
    }

}
