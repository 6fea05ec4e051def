/*
 * Forwards a change-icon click to the presenter's icon controller, passing the event's icon type
 * with true.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.screensimpl.settings.events.ChangeIconClickEvent

internal class ChangeIconHandler(
    private val presenter: SettingsScreenPresenter
) {
    suspend operator fun invoke(event: ChangeIconClickEvent) {
        presenter.mAppIconController.setIcon(event.iconType, true)
    }
}
