package ru.valvonex.client.screensimpl.settings

import ru.valvonex.models.screen.state.OnlyStereoSoundState

/**
 * Pushes the stereo-only sound setting to the screen as state.
 */
internal class OnlyStereoSoundListener(
    private val presenter: SettingsScreenPresenter
) : (Boolean) -> Unit {
    /**
     * No deduplication: each invocation fires a new state with the given value.
     */
    override fun invoke(value: Boolean) {
        presenter.fireState(OnlyStereoSoundState(value))
    }
}
