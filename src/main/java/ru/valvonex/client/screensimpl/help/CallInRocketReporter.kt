/*
 * Reports a click on the support callback button when the support phones screen is opened. The
 * button gets the id "call_in" and a label from a string resource, and it is placed in a help main
 * block titled with the page title.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.client.R

import ru.valvonex.client.screensimpl.help.event.OpenSupportPhonesScreenEvent
import ru.valvonex.rocket.RocketUiFactory

internal class CallInRocketReporter(private val presenter: HelpScreenPresenter) {
    suspend fun report(event: OpenSupportPhonesScreenEvent) {
        val rocketInteractor = presenter.mRocketInteractor
        val rocketObj = RocketUiFactory.otherButton("call_in", rocketInteractor.mStrings.getString(R.string.cabinet_support_callback))
        val rocketBlock = arrayOf(RocketUiFactory.helpMain(rocketInteractor.mPageTitle))
        rocketInteractor.mRocket.click(rocketObj, *rocketBlock)
    }
}
