/*
 * Records a FAQ click on the help screen. It builds an other-button object with the id "faq" and
 * the localized help label, wraps it in a help main block titled with the page title, and passes
 * both to mRocket.click.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.client.R

import ru.valvonex.client.screensimpl.help.event.FaqClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal class FaqRocketReporter(private val presenter: HelpScreenPresenter) {
    suspend fun report(event: FaqClickEvent) {
        val rocketInteractor = presenter.mRocketInteractor
        val rocketObj = RocketUiFactory.otherButton("faq", rocketInteractor.mStrings.getString(R.string.cabinet_help))
        val rocketBlock = arrayOf(RocketUiFactory.helpMain(rocketInteractor.mPageTitle))
        rocketInteractor.mRocket.click(rocketObj, *rocketBlock)
    }
}
