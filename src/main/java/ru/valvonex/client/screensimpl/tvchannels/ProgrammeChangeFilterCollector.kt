/*
 * Forwards a programme-change event only when its pagePosition differs from
 * presenter.lastPagePosition, which drops changes for the page already shown. Each value must be a
 * TvProgrammeChangeEvent.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.tvchannels.events.TvProgrammeChangeEvent

class ProgrammeChangeFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val presenter: TvChannelScreenPresenter
) : FlowCollector<T> {


    override suspend fun emit(value: T) {
        if ((value as TvProgrammeChangeEvent).pagePosition != presenter.lastPagePosition) {
            collector.emit(value)
        }

    }

}
