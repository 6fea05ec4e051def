/*
 * Handles SwitchToSmsEvent on the phone path. It records the switch click, then rebuilds the phone
 * registration request from data already in the chat context. It fires that request with the
 * Events42Consumer attached, which starts timers and records the SMS section.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders


import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterPhoneInteractor
import ru.valvonex.models.phone.AdditionalMethod

internal class ChatAuthScreenEventsProviderScreenEvents42(
    private val provider: ChatAuthScreenEventsProvider,
    private val chatContextData: ChatContextData,
    private val chatPresenter: ChatPresenter,
) {

    operator fun invoke(event: ChatEvents.SwitchToSmsEvent) {
        provider.mRocketAuthInteractor.switchToSmsClick(chatContextData.currentScenario)
        // getOrNull(0) yields null for an empty additional_methods list, so the request then
        // carries a null method name instead of throwing.
        val additionalMethod: AdditionalMethod? =
            chatContextData.registerPhoneResult.additional_methods.getOrNull(0)
        val registerPhoneInteractorParameters = ChatRegisterPhoneInteractor.Parameters(
            chatContextData.storedEmailOrPhone,
            true,
            additionalMethod?.name,
            chatContextData.registerPhoneResult.additional_methods
        )
        // No loading state is passed here, unlike in the AuthEmailOrPhone handler, so no list item
        // is marked loading.
        chatPresenter.fire(
            provider.mChatRegisterPhoneInteractor.doBusinessLogic(
                registerPhoneInteractorParameters,
            )
                .doOnNext(
                    ChatAuthScreenEventsProviderScreenEvents42Consumer(
                        provider,
                        chatPresenter,
                        chatContextData
                    )
                ),
            ChatEvents.SwitchToSmsEvent::class.java,
            null
        )
    }
}
