package ru.valvonex.client.screensimpl.settings

import ru.valvonex.models.screen.state.ForcePlayerHorizontalOrientationState

/**
 * Pushes the forced horizontal player orientation setting to the screen as state.
 */
internal class ForceHorizontalOrientationListener(private val presenter: SettingsScreenPresenter) :
    (Boolean) -> Unit {
    /**
     * Fires state on every call, even when the value has not changed.
     */
    override fun invoke(value: Boolean) {
        presenter.fireState(ForcePlayerHorizontalOrientationState(value))
    }
}
