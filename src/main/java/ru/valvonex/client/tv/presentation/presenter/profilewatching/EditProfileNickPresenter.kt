/*
 * Declares the presenter contract for a nick-editing screen that drives an EditProfileNickView,
 * with Void? as its second type argument, reacting to field edits and the action press.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.EditProfileNickView

@StabilityInferred(parameters = 0)
abstract class EditProfileNickPresenter : BasePresenter<EditProfileNickView, Void?>() {
    abstract fun onActionClick()
    abstract fun onFieldChanged(value: String?)
}
