/*
 * Passes each report-button event unchanged to the presenter's controller delegate through
 * onSettingsEvent, adding no logic of its own.
 */
package ru.valvonex.client.screensimpl.player

internal class ReportButtonEventHandler(
    private val presenter: PlayerScreenPresenter
) : suspend (SettingsEvent.ReportButtonEvent) -> Unit {

    override suspend fun invoke(event: SettingsEvent.ReportButtonEvent): Unit = with(presenter) {
        playerScreenControllerDelegate.onSettingsEvent(event)
    }
}
