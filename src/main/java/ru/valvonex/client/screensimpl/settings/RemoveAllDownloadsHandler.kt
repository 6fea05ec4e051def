/*
 * Calls the presenter's startForResult with the REMOVE_ALL_DOWNLOADS key and two callbacks: one
 * calls removeAllDownloads, the other hands its answer to onRemoveAllDownloadFinished.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.screensimpl.settings.events.RemoveAllDownloadsClickEvent
import ru.valvonex.constants.ScreenResultKeys

internal class RemoveAllDownloadsHandler(
    private val presenter: SettingsScreenPresenter
) {
    suspend operator fun invoke(event: RemoveAllDownloadsClickEvent) {
        presenter.startForResult(
            ScreenResultKeys.REMOVE_ALL_DOWNLOADS,
            { presenter.removeAllDownloads() },
            { answer -> presenter.onRemoveAllDownloadFinished(answer) }
        )
    }
}
