/*
 * After a successful auth in the AuthInChat scenario, asks the user to enable notifications when
 * the scenario requests it and pushes are not yet allowed. It reports the section and then sends
 * an ENABLE_NOTIFICATIONS event to the state machine. The state machine's answer replaces the
 * original result.
 */
package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult

internal class NotificationsEnablingFunction(private val presenter: ChatPresenter) :
    io.reactivex.rxjava3.functions.Function<RequestResult<ChatStateMachineAnswer>, Observable<RequestResult<ChatStateMachineAnswer>>> {
    override fun apply(requestResult: RequestResult<ChatStateMachineAnswer>): Observable<RequestResult<ChatStateMachineAnswer>> {
        val result: ChatStateMachineAnswer? = requestResult.get()
        if (result == null) return Observable.just(requestResult)
        // Any scenario other than AuthInChat, including null, ends here with the result unchanged.
        val authScenario =
            presenter.mChatContextData!!.currentScenario as? ChatContextData.ScenarioType.AuthInChat ?: return Observable.just(
                requestResult
            )

        // Any one of these conditions skips the prompt: the scenario does not ask for it, auth did
        // not succeed, or pushes are already allowed.
        if (!authScenario.isNeedAskEnableNotifications || !ChatPresenter.isAuthSuccessful(result.currentState) ||
            presenter.mNotificationsController.isPushAllowed
        ) return Observable.just(requestResult)

        val scenario = presenter.mChatContextData!!.currentScenario ?: return Observable.just(
            requestResult
        )
        presenter.mRocketAuthInteractor.sendNotificationsEnablingSection(scenario)

        return presenter.mChatEventInteractor.mRepository.request(
            ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.ENABLE_NOTIFICATIONS,
            )
        )
    }
}
