package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.screensimpl.settings.events.ForceHorizontalOrientationClickEvent

internal class ForceHorizontalOrientationHandler(
    private val presenter: SettingsScreenPresenter
) {
    suspend operator fun invoke(event: ForceHorizontalOrientationClickEvent) {
        // Flips the "pref_player_force_horizontal_orientation" toggle and fires its state; the
        // event's contents are unused.
        presenter.initForceHorizontalOrientation(true)
    }
}
