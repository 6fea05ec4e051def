/*
 * Moves the chat into accepting a subscription invitation. doBusinessLogic reads the current
 * AcceptSubscriptionInvitation scenario from the shared chat context. It then either sends the
 * state machine to authorization with the invitation's contact, or accepts the invitation
 * directly. On the accept path it first updates the same context, then hands the invitation id to
 * the accept interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.kotlinmodels.ContactTypeEnum

@StabilityInferred(parameters = 0)
@BasePresenterScope
class ChatMoveToAcceptSubscriptionInvitationInteractor @Inject constructor(
    val chatContextDataInteractor: ChatContextDataInteractor,
    val chatAcceptSubscriptionInvitationInteractor: ChatAcceptSubscriptionInvitationInteractor,
    val repository: ChatStateMachineRepository,
) {
    /**
     * Cases: authorized=false with needAuth=true goes to AUTH_WITH_CONTACT, and every other pair
     * accepts. The cast throws if the current scenario is of another type.
     */
    fun doBusinessLogic(authorized: Boolean): Observable<*> {
        val chatContextData = chatContextDataInteractor.chatContextData
        val acceptSubscriptionInvitationScenario = chatContextData.currentScenario
                as ChatContextData.ScenarioType.AcceptSubscriptionInvitation
        return if(!authorized && acceptSubscriptionInvitationScenario.needAuth) {
                repository.request(
                    ChatStateMachineRepository.Parameters(
                        payload = acceptSubscriptionInvitationScenario.contact,
                        state = ChatStateMachineRepository.State.AUTH_WITH_CONTACT,
                        event = ChatStateMachineRepository.Event.GO_TO_AUTH_WITH_CONTACT
                ))
        } else {
            chatContextData.withBackButton = false
            // Only a scenario that skips auth records a login action type. EMAIL and PHONE map to
            // it, and any other contact type leaves storedActionType as it was.
            if (!acceptSubscriptionInvitationScenario.needAuth) {
                when(acceptSubscriptionInvitationScenario.contactType) {
                    ContactTypeEnum.EMAIL -> chatContextData.storedActionType = ChatValidateEmailOrPhoneInteractor.ActionType.LOGIN_WITH_EMAIL
                    ContactTypeEnum.PHONE -> chatContextData.storedActionType = ChatValidateEmailOrPhoneInteractor.ActionType.LOGIN_WITH_PHONE
                    else -> {}
                }
            }
            // The id is assigned on the injected accept interactor, and useSubscriptionInvitation
            // is then called on that same instance.
            chatAcceptSubscriptionInvitationInteractor.apply {
                invitationId = acceptSubscriptionInvitationScenario.invitationId
            }.useSubscriptionInvitation()
        }
    }
}
