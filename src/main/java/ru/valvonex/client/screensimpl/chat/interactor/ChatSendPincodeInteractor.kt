/*
 * Asks the user repository to send a pincode by the chosen recovery method and turns each emitted
 * result into a Boolean telling whether it was sent.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.models.phone.PinRecoveryMethod

class ChatSendPincodeInteractor @Inject constructor(
    val mUserRepository: UserRepository
) : Interactor<Boolean, ChatSendPincodeInteractor.Parameters> {

    /**
     * A null parameters object passes a null recovery method to sendPincode rather than failing
     * here.
     */
    override fun doBusinessLogic(parameters: Parameters?): Observable<Boolean> = (mUserRepository.sendPincode(
        parameters?.pinRecoveryMethod) as Observable<*>).map<Boolean> { result ->
            // The repository streams the request's result untyped; a missing or non-Boolean value
            // counts as not sent.
            (result as? RequestResult<*>)?.get() as? Boolean ?: false
        }

    data class Parameters(val pinRecoveryMethod: PinRecoveryMethod?)
}
