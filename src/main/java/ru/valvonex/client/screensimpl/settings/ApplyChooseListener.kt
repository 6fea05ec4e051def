/*
 * Reloads the settings presenter's downloads memory info whenever a directory-clear operation
 * reports completion.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.utils.StorageUtils

class ApplyChooseListener(private val presenter: SettingsScreenPresenter) : StorageUtils.OnClearDirectoryCompleteListener {

    override fun onClearDirectoryComplete() {
        presenter.loadDownloadsMemoryInfo()
    }

}
