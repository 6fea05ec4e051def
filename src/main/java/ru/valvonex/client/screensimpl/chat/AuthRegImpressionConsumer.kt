/*
 * Reports an analytics impression of the auth/registration section when a request result arrives,
 * deriving the section from the chat context message and the context page from the current
 * scenario.
 */
package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement

internal class AuthRegImpressionConsumer(private val presenter: ChatPresenter) : Consumer<Any> {

    override fun accept(result: Any?) {
        // The cast throws for null or any value that is not a RequestResult, and nothing in the
        // result is read after it.
        result as RequestResult<*>

        val contextMessage = presenter.mChatAuthContextMessageInteractor.doBusinessLogic(presenter.mChatContextData)
        val rocketAuthInteractor: RocketAuthInteractor = presenter.mRocketAuthInteractor
        val chatContextData = rocketAuthInteractor.mChatContextDataInteractor.chatContextData
        val authRegSection: RocketUIElement = rocketAuthInteractor.getAuthRegSection(contextMessage)
        rocketAuthInteractor.mRocket.sectionImpression(
            authRegSection,
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            rocketAuthInteractor.toContextPage(chatContextData.currentScenario)
        )
    }
}
