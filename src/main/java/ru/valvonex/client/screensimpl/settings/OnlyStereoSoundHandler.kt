package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.screensimpl.settings.events.OnlyStereoSoundClickEvent

internal class OnlyStereoSoundHandler(
    private val presenter: SettingsScreenPresenter,
) {
    /**
     * The click event's contents are ignored; the presenter's own state drives this.
     */
    suspend operator fun invoke(event: OnlyStereoSoundClickEvent) {
        // Flips the "pref_player_only_stereo_sound" toggle and fires its state
        presenter.initOnlyStereoSound(true)
    }
}
