/*
 * Exposes an injected login repository as a public property and declares no methods.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.interactor

import javax.inject.Inject

import ru.valvonex.modelrepository.rx.LoginRepository

class AuthRegisterPhoneInteractor @Inject constructor(
    val mLoginRepository: LoginRepository
)
