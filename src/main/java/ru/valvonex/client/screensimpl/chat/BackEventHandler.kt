/*
 * Acts on a back event only in the certificate activation scenario: it reports a back action for
 * the page from the chat interactor, then closes the current fragment through the navigator. In
 * every other scenario the event is ignored.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChatInteractor
import ru.valvonex.rocket.RocketUIElement

internal class BackEventHandler(private val presenter: ChatPresenter) {

    suspend operator fun invoke(event: BackEvent) {
        val currentScenario = presenter.mChatContextData.currentScenario
        if (currentScenario is ChatContextData.ScenarioType.CertificateActivation) {
            val rocketChatInteractor: RocketChatInteractor = presenter.mRocketChatInteractor
            val page: RocketUIElement = rocketChatInteractor.provideRocketPage()
            rocketChatInteractor.mRocket.back(page)

            presenter.mNavigator.closeCurrentFragment()
        }
    }
}
