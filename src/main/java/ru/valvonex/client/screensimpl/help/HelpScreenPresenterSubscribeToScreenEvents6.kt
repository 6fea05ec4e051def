/*
 * Reports a chat click through the Rocket interactor. The click call gets two values from
 * RocketUiFactory: a button built from the id "support_chat" and a label from the interactor's
 * strings, and the helpMain page built from the interactor's page title.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.client.screensimpl.help.event.ChatClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal class HelpScreenPresenterSubscribeToScreenEvents6(private val presenter: HelpScreenPresenter) {
    fun invoke(it: ChatClickEvent) {
        val rocketInteractor = presenter.mRocketInteractor
        rocketInteractor.mRocket.click(
            RocketUiFactory.otherButton("support_chat", rocketInteractor.mStrings.getString(2131952424)),
            RocketUiFactory.helpMain(rocketInteractor.mPageTitle)
        )
    }
}
