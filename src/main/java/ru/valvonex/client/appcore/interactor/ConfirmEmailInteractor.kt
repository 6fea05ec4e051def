package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.rx.LoginRepository

@Suppress("UNCHECKED_CAST")
class ConfirmEmailInteractor @Inject constructor(
    private val mLoginRepository: LoginRepository
) : Interactor<ConfirmEmailInteractor.ConfirmEmailModel, ConfirmEmailInteractor.Params> {

    /**
     * Where the confirmation is asked from: the settings, the pin-code screen or the pin-code
     * set-up flow (the callers name the one that applies; all default to false).
     */
    data class Params(
        val fromSettings: Boolean = false,
        val fromPinCodeScreen: Boolean = false,
        val isPincodeFlow: Boolean = false,
    )

    data class ConfirmEmailModel(
        val isSuccess: Boolean,
        val error: ServerAnswerError<Boolean>? = null,
    )

    override fun doBusinessLogic(params: Params): Observable<ConfirmEmailModel> {
        // The request says whether it comes from the settings; the client check and the
        // e-mail/password upgrade flags stay off (as in confirmemail.ConfirmEmailInteractor).
        return (mLoginRepository.requestEmailConfirmation(
            params.fromSettings,
            false,
            false
        // The repository's untyped stream gives the confirmation post's boolean results.
        ) as Observable<RequestResult<Boolean>>).map {
            // A null result gives isSuccess false. error is set only when the result is a
            // ServerAnswerError.
            ConfirmEmailModel(
                it.get() ?: false,
                error = it as? ServerAnswerError<Boolean>
            )
        }
    }
}
