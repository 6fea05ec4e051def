/*
 * An RxJava Consumer that ignores the emitted value and acts on the shared chat context. It starts
 * the provider's timers from the stored phone result and email metadata, then records the SMS
 * section.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor
import ru.valvonex.models.kotlinmodels.EmailAuthMetadata
import ru.valvonex.models.phone.RegisterPhoneResult

internal class ChatAuthScreenEventsProviderScreenEvents42Consumer<T>(
    private val provider: ChatAuthScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val chatContextData: ChatContextData,
) : Consumer<T> {

    override fun accept(it: T) {
        // The context is read when a value is emitted, not when the consumer is built, so values
        // set during the request are seen.
        val registerPhoneResult: RegisterPhoneResult = chatContextData.registerPhoneResult
        val emailAuthMetadata: EmailAuthMetadata? = chatContextData.storedEmailMetadata
        provider.runTimers(
            chatPresenter,
            registerPhoneResult,
            emailAuthMetadata
        )

        val emailOrPhone = chatContextData.storedEmailOrPhone
        // Only REGISTER_WITH_PHONE gives true. Any other action type, including null, is treated
        // as a login.
        val isRegister = (chatContextData.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.REGISTER_WITH_PHONE)
        provider.mRocketAuthInteractor.switchSmsSection(chatContextData.currentScenario, emailOrPhone, isRegister)
    }
}
