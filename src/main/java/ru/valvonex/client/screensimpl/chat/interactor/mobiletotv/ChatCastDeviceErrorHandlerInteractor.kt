/*
 * Declares a presenter-scoped interactor that maps Parameters to
 * RequestResult<ChatStateMachineAnswer>, with the chat state-machine repository and the
 * mobile-to-TV analytics interactor injected.
 */
package ru.valvonex.client.screensimpl.chat.interactor.mobiletotv

import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult

@BasePresenterScope
class ChatCastDeviceErrorHandlerInteractor @Inject constructor(
    val mRepository: ChatStateMachineRepository,
    val rocketMobileToTvInteractor: RocketMobileToTvInteractor
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatCastDeviceErrorHandlerInteractor.Parameters> {

    /**
     * Groups a nullable error message, an integer error code and a string code.
     */
    data class Parameters(
        val errorMessage: String?,
        val errorCode: Int,
        val code: String
    )
}
