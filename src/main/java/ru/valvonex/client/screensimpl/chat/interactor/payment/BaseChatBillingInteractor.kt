/*
 * Gives billing interactors lazy access to the chat context and to its current scenario, typed as
 * T.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor

open class BaseChatBillingInteractor<T : ChatContextData.ScenarioType>(
    val contextDataInteractor: ChatContextDataInteractor
) {

    val contextData: ChatContextData? by lazy {
        contextDataInteractor.mChatContextData
    }

    /**
     * The cast to T is unchecked. The first read throws if the context is null. After that the
     * value is cached, so later scenario changes are not seen.
     */
    val scenario: T by lazy {
        contextData!!.currentScenario as T
    }
}
