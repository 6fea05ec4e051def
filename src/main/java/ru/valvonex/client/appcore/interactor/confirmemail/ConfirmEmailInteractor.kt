package ru.valvonex.client.appcore.interactor.confirmemail

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.rx.LoginRepository

class ConfirmEmailInteractor @Inject constructor(
        private val mLoginRepository: LoginRepository
) : Interactor<ConfirmEmailInteractor.ConfirmEmailModel, ConfirmEmailInteractor.Params> {

    /**
     * Asks the server to send the e-mail confirmation. The request says whether it comes from the
     * settings; the client check and the e-mail/password upgrade flags stay off, as before. Each
     * response maps to a model carrying its success flag (anything but true is a failure).
     */
    override fun doBusinessLogic(parameters: Params?): Observable<ConfirmEmailModel> {
        val params = parameters ?: Params()
        // The repository's untyped stream gives the confirmation post's boolean request results.
        @Suppress("UNCHECKED_CAST")
        val results = mLoginRepository
                .requestEmailConfirmation(params.fromSettings, false, false) as Observable<RequestResult<Boolean>>
        return results.map { ConfirmEmailModel(it.get() == true) }
    }

    /**
     * Where the confirmation is asked from: the settings, the pin-code screen or the pin-code
     * set-up flow (the callers name the one that applies; all default to false).
     */
    data class Params(
            val fromSettings: Boolean = false,
            val fromPinCodeScreen: Boolean = false,
            val isPincodeFlow: Boolean = false
    )

    data class ConfirmEmailModel(
            val isSuccess: Boolean
    )
}
