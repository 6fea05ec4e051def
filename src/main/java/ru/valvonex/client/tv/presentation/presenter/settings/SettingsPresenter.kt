/*
 * Declares the settings screen's presenter contract over SettingsView: a start hook plus handlers
 * for the PIN buttons and the stereo, no-cache and profiles switches. Disposal only runs the base
 * class's disposeSubscriptions.
 */
package ru.valvonex.client.tv.presentation.presenter.settings

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.SettingsView

@StabilityInferred(parameters = 0)
abstract class SettingsPresenter : BasePresenter<SettingsView, Void>() {
    override fun dispose() {
        disposeSubscriptions()
    }

    abstract fun onStart()
    abstract fun onSetOrChangePinClicked()
    abstract fun onEnablePinClicked()
    abstract fun onOnlyStereoSoundCheckedChanged(checked: Boolean)
    abstract fun onPlayerNoCacheCheckedChanged(checked: Boolean)
    abstract fun onProfilesCheckedChanged()
}
