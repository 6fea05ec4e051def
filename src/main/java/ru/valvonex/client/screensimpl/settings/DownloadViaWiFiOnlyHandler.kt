/*
 * Handles the Wi-Fi-only download click by calling the presenter's initDownloadViaWiFiOnly with
 * true, ignoring the event's contents.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.screensimpl.settings.events.DownloadViaWiFiOnlyClickEvent

internal class DownloadViaWiFiOnlyHandler(
    private val presenter: SettingsScreenPresenter
) {
    suspend operator fun invoke(event: DownloadViaWiFiOnlyClickEvent) {
        presenter.initDownloadViaWiFiOnly(true)
    }
}
