/*
 * Stores each incoming account state in the presenter and reports its accounts panel, without
 * checking for an empty account list.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountState

internal class AccountStateUpdater(private val presenter: WhoIsWatchingPresenter) {
    suspend fun handle(state: UserAccountState) {
        presenter.accountState = state
        presenter.whoIsWatchingRocketInteractor.sendAccountsPanel(state)
    }
}
