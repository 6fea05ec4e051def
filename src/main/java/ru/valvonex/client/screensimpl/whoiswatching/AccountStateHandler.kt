/*
 * Reacts to an account state: with no accounts it closes the screen, otherwise it stores the state
 * in the presenter and reports the accounts panel.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountState

internal class AccountStateHandler(private val presenter: WhoIsWatchingPresenter) {
    suspend fun handle(state: UserAccountState) {
        // Null and empty lists both take the close branch.
        if (state.accountList?.isEmpty() != false) {
            presenter.navigationInteractor.close()
        } else {
            presenter.accountState = state
            presenter.accountState?.setLogoutVisible()
            presenter.whoIsWatchingRocketInteractor.sendAccountsPanel(state)
        }
        state.setLogoutVisible()
        state.setFromSvpk()
    }
}
