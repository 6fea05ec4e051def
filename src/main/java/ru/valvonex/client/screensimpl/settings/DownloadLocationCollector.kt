/*
 * Turns each integer storage setting into a DownloadLocationState carrying a localized label from
 * the presenter's string resources, and passes that state downstream.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.R

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.DownloadLocationState

class DownloadLocationCollector(
    private val downstream: FlowCollector<DownloadLocationState>,
    private val presenter: SettingsScreenPresenter
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Only 1 gives the internal-storage label; any other value, such as 0 or 2, gives the
        // external one.
        val state = DownloadLocationState(presenter.mStringResources.getString(if (value == 1) R.string.settings_label_download_storage_internal else R.string.settings_label_download_storage_external))
        downstream.emit(state)
    }
}
