/*
 * Reports a technical-info click through the Rocket interactor. The click call gets two values
 * from RocketUiFactory: a button built from the id "about_device" and a label looked up in the
 * interactor's strings, and a page built by helpMain from the interactor's page title.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.client.screensimpl.help.event.TechnicalInfoClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal class HelpScreenPresenterSubscribeToScreenEvents4(private val presenter: HelpScreenPresenter) {
    fun invoke(it: TechnicalInfoClickEvent) {
        val rocketInteractor = presenter.mRocketInteractor
        rocketInteractor.mRocket.click(
            RocketUiFactory.otherButton("about_device", rocketInteractor.mStrings.getString(2131953358)),
            RocketUiFactory.helpMain(rocketInteractor.mPageTitle)
        )
    }
}
