/*
 * Reports a send-log click through the Rocket interactor. The click call gets two values from
 * RocketUiFactory: a button built from the id "send_log" and a label from the interactor's
 * strings, and the helpMain page built from the interactor's page title.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.client.screensimpl.help.event.SendLogClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal class HelpScreenPresenterSubscribeToScreenEvents8(private val presenter: HelpScreenPresenter) {
    fun invoke(it: SendLogClickEvent) {
        val rocketInteractor = presenter.mRocketInteractor
        rocketInteractor.mRocket.click(
            RocketUiFactory.otherButton("send_log", rocketInteractor.mStrings.getString(2131953355)),
            RocketUiFactory.helpMain(rocketInteractor.mPageTitle)
        )
    }
}
