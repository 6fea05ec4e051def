/*
 * Declares the final screen of authentication as an abstract presenter, with a start event and a
 * request to send an email confirmation.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.success

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthPresenter

@StabilityInferred(parameters = 0)
abstract class AuthSuccessPresenter : BaseAuthPresenter<AuthSuccessView>() {
    abstract fun onStart()
    abstract fun sendEmailConfirmation()
}
