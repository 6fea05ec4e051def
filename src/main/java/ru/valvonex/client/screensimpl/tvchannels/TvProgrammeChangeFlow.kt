package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

import ru.valvonex.client.screensimpl.tvchannels.events.TvProgrammeChangeEvent

/**
 * Each collect wraps the downstream collector, so every upstream item, which must be a
 * TvProgrammeChangeEvent, is handled by ProgrammeChangeFilterCollector with this presenter.
 */
class TvProgrammeChangeFlow(private val flow: Flow<*>,
                            private val presenter: TvChannelScreenPresenter) : Flow<TvProgrammeChangeEvent> {
    override suspend fun collect(collector: FlowCollector<TvProgrammeChangeEvent>) {
        flow.map { it as TvProgrammeChangeEvent }.collect(ProgrammeChangeFilterCollector(collector, presenter))
    }
}
