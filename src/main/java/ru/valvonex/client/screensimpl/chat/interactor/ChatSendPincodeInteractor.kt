package ru.valvonex.client.screensimpl.chat.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.models.phone.PinRecoveryMethod

class ChatSendPincodeInteractor @Inject constructor(
    val mUserRepository: UserRepository
) : Interactor<Boolean, ChatSendPincodeInteractor.Parameters> {

    /**
     * Null parameters pass a null recovery method through.
     */
    override fun doBusinessLogic(parameters: Parameters?) = mUserRepository.sendPincode(
        parameters?.pinRecoveryMethod).map { result ->
            result.get() ?: false
        }

    data class Parameters(val pinRecoveryMethod: PinRecoveryMethod?)
}
