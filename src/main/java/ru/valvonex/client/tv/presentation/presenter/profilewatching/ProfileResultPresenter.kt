/*
 * Declares the presenter for the profile result screen, adding one action-button handler to the
 * base presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.ProfileResultView

abstract class ProfileResultPresenter : BasePresenter<ProfileResultView, Void?>() {
    abstract fun onActionButtonClicked()
}
