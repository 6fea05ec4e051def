/*
 * Declares the password step of registration as an abstract presenter over AuthRegisterView, fed
 * password edits and a start event.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.register

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthPresenter

@StabilityInferred(parameters = 0)
abstract class AuthRegisterPresenter : BaseAuthPresenter<AuthRegisterView>() {
    abstract fun onPasswordChanged(password: String?)
    abstract fun onStart()
}
