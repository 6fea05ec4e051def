/*
 * Sends GO_TO_AUTH to the chat state machine and fires the resulting stream tagged with GoToAuth.
 * Nothing from the event is passed on.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.screensimpl.chat.events.ChatEvents.GoToAuth
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal suspend fun ChatPresenter.requestGoToAuth(event: GoToAuth) {
    fire(
        mChatEventInteractor.request(ChatStateMachineRepository.Event.GO_TO_AUTH),
        GoToAuth::class.java,
        null,
    )
}
