/*
 * Reports a delete-account click in the same shape as the other help reporters. An other-button
 * object with the id "delete_account" and a localized label goes inside a help main block built
 * from the page title, and both are passed to mRocket.click.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.client.R

import ru.valvonex.client.screensimpl.help.event.DeleteAccountClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal class DeleteAccountRocketReporter(private val presenter: HelpScreenPresenter) {
    suspend fun report(event: DeleteAccountClickEvent) {
        val rocketInteractor = presenter.mRocketInteractor
        val rocketObj = RocketUiFactory.otherButton("delete_account",
            rocketInteractor.mStrings.getString(R.string.cabinet_delete_account))
        val rocketBlock = arrayOf(RocketUiFactory.helpMain(rocketInteractor.mPageTitle))
        rocketInteractor.mRocket.click(rocketObj, *rocketBlock)
    }
}
