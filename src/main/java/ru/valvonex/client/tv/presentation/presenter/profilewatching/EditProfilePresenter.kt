/*
 * Declares the presenter contract for a profile-editing screen bound to EditProfileView: removing
 * a profile and answering its dialog, opening age, avatar and nick editing, handling back, and
 * onStart.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.EditProfileView

@StabilityInferred(parameters = 0)
abstract class EditProfilePresenter : BasePresenter<EditProfileView, Void>() {
    abstract fun onRemoveProfileClick()
    abstract fun onRemoveDialogClick()
    abstract fun onCancelDialogClick()
    abstract fun onChangeAgeClicked()
    abstract fun onChangeAvatarClicked()
    abstract fun onEditProfileNickClicked()
    abstract fun onBackDialogClick()
    abstract fun onStart()
}
