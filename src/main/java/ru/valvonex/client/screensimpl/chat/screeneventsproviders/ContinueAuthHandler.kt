/*
 * Resumes authorization from the contact the chat already stored. The stored contact type narrows
 * which kind of contact is accepted, and the provider validates the stored email or phone under
 * that rule. The resulting observable is handed to the presenter's fire, tagged with the
 * ContinueAuth event class.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatAuthState
import ru.valvonex.models.kotlinmodels.ContactTypeEnum

internal class ContinueAuthHandler(
    private val chatPresenter: ChatPresenter,
    private val provider: ChatAuthScreenEventsProvider,
    private val chatContextData: ChatContextData,
) : Consumer<ChatEvents.ContinueAuth> {

    override fun accept(event: ChatEvents.ContinueAuth) {
        // EMAIL and PHONE each restrict input to that one kind. Any other value falls back to ALL,
        // so both kinds stay allowed.
        val authType = when (chatContextData.storedContactType) {
            ContactTypeEnum.EMAIL -> ChatAuthState.AuthType.ONLY_EMAIL
            ContactTypeEnum.PHONE -> ChatAuthState.AuthType.ONLY_PHONE

            else -> ChatAuthState.AuthType.ALL
        }

        val observable = provider.validateEmailOrPhone(
            presenter = chatPresenter,
            authType = authType,
            chatContextData = chatContextData,
            emailOrPhone = chatContextData.storedEmailOrPhone,
        )

        with(ChatPresenter) {
            chatPresenter.fire(
                observable,
                ChatEvents.ContinueAuth::class.java,
                null,
            )
        }
    }
}
