/*
 * Routes the chat into one of two auth states of the chat state machine. moveToAuth loads
 * phone-code data only when the scenario carries no contact and the A/B test matches, and it
 * reuses codes already kept in the shared chat context. Every path ends in authMap. authMap writes
 * shared flags into the context data, then sends either a contact-auth request or a plain auth
 * request to the repository and returns its observable.
 */
package ru.valvonex.client.screensimpl.chat.interactor.auth

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.screen.state.AuthWithContactData
import ru.valvonex.models.screen.state.auth.ChatAuthData

class ChatMoveToAuthInteractor @Inject constructor(
    private val repository: ChatStateMachineRepository,
    private val getPhoneAuthInteractor: ChatGetPhoneAuthInteractor,
    private val contextDataInteractor: ChatContextDataInteractor,
    private val abTestsManager: AbTestsManager
) {
    /**
     * Re-read from the interactor on every access; the !! throws if the context data was not set
     * before these methods run.
     */
    private val mChatContextData
        get() = contextDataInteractor.mChatContextData!!

    /**
     * Examples: with no contact, a matching test and stored authData lacking phoneCodeResponse,
     * codes are fetched and authMap runs for each emission. Stored data with codes is passed on
     * directly. Any other case calls authMap with an empty ChatAuthData.
     */
    fun moveToAuth(customPayload: Any?): Observable<*> {
        val currentScenario = mChatContextData.currentScenario
        val scenarioContact = (currentScenario as? ChatContextData.ScenarioType.AuthInChat)?.contact
        return if (
            (scenarioContact == null) &&
            abTestsManager.core.isAbTestContains(
                "ab_double_form_aus_android",
                "2",
                true
            )
        ) {
            // Phone codes are loaded once and then reused from the stored auth data
            val authDataFromState = mChatContextData.authData
            if (authDataFromState?.phoneCodeResponse == null) {
                getPhoneAuthInteractor.getPhoneCode()
                    .flatMap { authMap(it, customPayload) }
            } else {
                // Reaching this branch means authDataFromState is non-null, since a null value
                // fails the check above.
                authMap(authDataFromState ?: ChatAuthData(), customPayload)
            }
        } else {
            authMap(ChatAuthData(), customPayload)
        }
    }

    /**
     * customPayload is set on the passed data first, so in the auth branch it travels in both the
     * stored authData and the request payload.
     */
    fun authMap(chatAuthData: ChatAuthData, customPayload: Any?): Observable<*> {
        chatAuthData.customPayload = customPayload
        val currentScenario = mChatContextData.currentScenario
        val scenarioContact = (currentScenario as? ChatContextData.ScenarioType.AuthInChat)?.contact
        return if (scenarioContact != null) {
            // Contact branch: the contact is kept in the context for later steps, while
            // chatAuthData is neither stored nor sent.
            mChatContextData.storedEmailOrPhone = scenarioContact
            val contactParams = ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.GO_TO_AUTH_WITH_CONTACT,
                state = ChatStateMachineRepository.State.AUTH_WITH_CONTACT,
                payload = AuthWithContactData(scenarioContact)
            )
            mChatContextData.isNeedShowRegisterCallToAction = true
            repository.request(contactParams)
        } else {
            // Payment, subscription, certificate activation and invitation scenarios hide the
            // register call to action. Every other scenario without a contact shows it.
            mChatContextData.isNeedShowRegisterCallToAction = if (
                currentScenario is ChatContextData.ScenarioType.PaymentContent ||
                currentScenario is ChatContextData.ScenarioType.PaymentSubscription ||
                currentScenario is ChatContextData.ScenarioType.CertificateActivation ||
                currentScenario is ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal
            ) {
                false
            } else {
                true
            }
            chatAuthData.usePhoneMask = mChatContextData.usePhoneMask
            // Stored before the request, so a later moveToAuth finds these phone codes and skips
            // refetching.
            mChatContextData.authData = chatAuthData
            val authParams = ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.AUTH,
                state = ChatStateMachineRepository.State.AUTH,
                payload = chatAuthData
            )
            chatAuthData.usePhoneMask = mChatContextData.usePhoneMask
            // Returns the repository's observable for the AUTH transition, carrying the same
            // chatAuthData object that was just stored in the context.
            repository.request(authParams)
        }
    }
}
