/*
 * Moves the chat into the payment step for a video quality the user cannot access. Content and
 * quality come from the current payment scenario in the shared chat context. It clears the
 * register call-to-action flag and requests the BUY_INACCESSIBLE_QUALITY event with the
 * INACCESSIBLE_QUALITY_PAYMENT state. The response goes to handleState with a block that reports a
 * restriction-section impression through the payment rocket interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor.quality

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

@BasePresenterScope
class ChatQualityWarningInteractor @Inject constructor(
    val chatContextDataInteractor: ChatContextDataInteractor,
    val repository: ChatStateMachineRepository,
    val rocketPaymentContentInteractor: RocketPaymentContentInteractor,
    val strings: StringResourceWrapper
) {

    /**
     * Takes no parameters: the current scenario must already be a PaymentContent, otherwise the
     * cast below throws ClassCastException.
     */
    fun doBusinessLogic(): Observable<RequestResult<ChatStateMachineAnswer>> {
        val scenarioContent = chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentContent
        // The flag is cleared as soon as this method is called, before the returned Observable is
        // subscribed.
        chatContextDataInteractor.chatContextData.isNeedShowRegisterCallToAction = false

        val responseFlow = repository.request(
            ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.BUY_INACCESSIBLE_QUALITY,
                state = ChatStateMachineRepository.State.INACCESSIBLE_QUALITY_PAYMENT,
                payload = InaccessiblePayload(
                    content = scenarioContent.content,
                    quality = scenarioContent.quality,
                )
            )
        )
        return responseFlow.handleState {
            // When the scenario holds no content, no section impression is sent and Assert.fail is
            // called instead.
            scenarioContent.content?.let {
                // The section's message is built from the string resources, the requested quality
                // and the content, and is tied to the payment interactor's content id and object
                // type.
                val section = RocketUiFactory.hdrUhdRestrictSection(
                    BillingUtils.getInaccessibleMessage(strings, scenarioContent.quality, it),
                    rocketPaymentContentInteractor.contentId,
                    rocketPaymentContentInteractor.objectType
                )
                rocketPaymentContentInteractor.rocket.sectionImpression(
                    section,
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    rocketPaymentContentInteractor.getPaymentFormPage()
                )
            } ?: Assert.fail("Null content on try to send groot!")
        }
    }

    /**
     * Both fields are nullable and are taken as they are from the payment scenario.
     */
    class InaccessiblePayload(
        val quality: Quality?,
        val content: IContent?,
    )
}
