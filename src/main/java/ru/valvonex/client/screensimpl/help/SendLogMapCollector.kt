/*
 * Turns each upstream Boolean into a LogTileState and emits it downstream. LogTileStateFactory
 * builds the state from that value and the presenter's strings.
 */
package ru.valvonex.client.screensimpl.help

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.help.factory.LogTileStateFactory
import ru.valvonex.models.screen.state.LogTileState

class SendLogMapCollector<T>(
    private val collector: FlowCollector<LogTileState>,
    private val presenter: HelpScreenPresenter
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // One tile state is emitted per upstream value.
        val logTileState: LogTileState = LogTileStateFactory.create(value as Boolean, presenter.mStrings)
        collector.emit(logTileState)
    }
}
