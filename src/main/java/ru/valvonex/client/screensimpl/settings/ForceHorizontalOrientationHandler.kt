package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.screensimpl.settings.events.ForceHorizontalOrientationClickEvent

internal class ForceHorizontalOrientationHandler(
    private val presenter: SettingsScreenPresenter
) {
    suspend operator fun invoke(event: ForceHorizontalOrientationClickEvent) {
        // initToggle receives the preference key and the setter together; the event's contents are
        // unused.
        presenter.initToggle(
            true,
            "pref_player_force_horizontal_orientation",
            presenter::setForceHorizontalOrientation
        )
    }
}
