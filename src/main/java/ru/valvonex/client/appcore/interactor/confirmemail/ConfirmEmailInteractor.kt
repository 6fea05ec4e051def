package ru.valvonex.client.appcore.interactor.confirmemail

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.modelrepository.rx.LoginRepository

class ConfirmEmailInteractor @Inject constructor(
        private val mLoginRepository: LoginRepository
) : Interactor<ConfirmEmailInteractor.ConfirmEmailModel, Void> {

    /**
     * Takes no parameters, so callers pass null. Both request flags are always false, and each
     * response maps to a model carrying its success flag.
     */
    override fun doBusinessLogic(parameters: Void?): Observable<ConfirmEmailModel> {
        return mLoginRepository
                .requestEmailConfirmation(false, false)
                .map { ConfirmEmailModel(it) }
    }

    data class ConfirmEmailModel(
            val isSuccess: Boolean
    )
}
