/*
 * A callable that refreshes an existing auth greeting item in place: it sets the title from the
 * sign-in string, sets the extra text from the interactor's result for the held context, and
 * clears compact mode.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState

/**
 * Обновляет заголовок и текст приветственного сообщения авторизации.
 */
internal class ChatAuthGreetingUpdate(
    private val resourcesWrapper: ResourcesWrapper,
    private val chatAuthContextMessageInteractor: ChatAuthContextMessageInteractor,
    private val contextData: ChatContextData,
) : (ChatLeftMessageState) -> Unit {
    override fun invoke(chatLeftMessageState: ChatLeftMessageState) {
        chatLeftMessageState.title = resourcesWrapper.getString(R.string.sign_title)
        chatLeftMessageState.extra = chatAuthContextMessageInteractor.doBusinessLogic(contextData)
        // Compact mode is forced off whatever its previous value, so a refreshed greeting is
        // always shown at full size.
        chatLeftMessageState.isCompact = false
    }
}
