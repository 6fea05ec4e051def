/*
 * Sends a failed payment or card operation in the chat to the chat state machine as an error
 * event. The event and its payload are chosen by the type of the current scenario. The
 * repository's Observable is returned unchanged, so the caller subscribes to it to get the
 * machine's answer.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.RocketPaymentInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.PurchaseResult

@BasePresenterScope
class ChatPaymentErrorInteractor @Inject constructor(
    private val mRepository: ChatStateMachineRepository,
    private val mRocketPaymentInteractor: RocketPaymentInteractor,
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatPaymentErrorInteractor.Parameters> {

    /**
     * Each branch passes null as the first repository parameter; only the event and the payload
     * differ between branches.
     */
    public override fun doBusinessLogic(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        val scenario = parameters.chatContextData.currentScenario
        // Card change gives CHANGE_CARD_ERROR with a ChangeCardErrorPayload built from 0 and the
        // scenario's isTitleLinkCard flag. Card adding and certificate activation share
        // ADD_CARD_ERROR with a bare 0. Every other case goes to the else branch, which casts to
        // Payment, so a null or any other scenario type throws there instead of emitting.
        when (scenario) {
            is ChatContextData.ScenarioType.ChangeCard -> return mRepository.request(ChatStateMachineRepository.Parameters(
                null,
                ChatStateMachineRepository.Event.CHANGE_CARD_ERROR,
                ChatChangeCardInteractor.ChangeCardErrorPayload(0, scenario.isTitleLinkCard)))
            is ChatContextData.ScenarioType.AddCard, is ChatContextData.ScenarioType.ActivateCertificate -> return mRepository.request(ChatStateMachineRepository.Parameters(
                null,
                ChatStateMachineRepository.Event.ADD_CARD_ERROR,
                0))
            else -> return mRepository.request(ChatStateMachineRepository.Parameters(
                null,
                ChatStateMachineRepository.Event.PAYMENT_FAILED,
                ChatResultInteractor.ChatExceptionPayload(parameters.purchaseResult, (scenario as ChatContextData.ScenarioType.Payment).purchaseOption, mRocketPaymentInteractor)))
        }
    }

    /**
     * purchaseResult is read only in the payment branch, where it goes into the exception payload
     * together with the scenario's purchase option.
     */
    class Parameters(
        val chatContextData: ChatContextData,
        val purchaseResult: PurchaseResult,
    )
}
