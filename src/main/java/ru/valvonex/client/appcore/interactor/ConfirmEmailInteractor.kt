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
     * All flags default to false and are passed to requestEmailConfirmation in this order.
     */
    data class Params(
        val fromMotivation: Boolean = false,
        val setPassword: Boolean = false,
        val getPin: Boolean = false,
    )

    data class ConfirmEmailModel(
        val isSuccess: Boolean,
        val error: ServerAnswerError<Boolean>? = null,
    )

    override fun doBusinessLogic(params: Params): Observable<ConfirmEmailModel> {
        return (mLoginRepository.requestEmailConfirmation(
            params.fromMotivation,
            params.setPassword,
            params.getPin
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
