/*
 * Wraps an integer flow as a flow of DownloadLocationState. Each collect call collects the
 * upstream again, converting every value through a new DownloadLocationCollector.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.DownloadLocationState

class DownloadLocationFlow(
    private val upstream: Flow<Int>,
    private val presenter: SettingsScreenPresenter
) : Flow<DownloadLocationState> {
    override suspend fun collect(collector: FlowCollector<DownloadLocationState>) {
        upstream.collect(
            DownloadLocationCollector(collector, presenter)
        )
    }
}
