/*
 * Handles the add-another-account tap. It records that the who-is-watching screen was closed and
 * sends a rocket click for the login_account icon on the profiles panel. Only after those steps
 * does it hand off to the navigation interactor's AddAccount step.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import ru.valvonex.client.screensimpl.whoiswatching.event.WhoIsWatchingAddAnotherAccountEvent
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingNavigationInteractor
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

class AddAnotherAccountEventHandler constructor(
    private val presenter: WhoIsWatchingPresenter
) {
    suspend operator fun invoke(event: WhoIsWatchingAddAnotherAccountEvent) {
        presenter.preferencesManager.put("PREF_CLOSE_WHO_IS_WATCHING", true)
        presenter.whoIsWatchingRocketInteractor.rocket.click(
            RocketUiFactory.profileIcon("login_account"),
            presenter.whoIsWatchingRocketInteractor.page(),
            RocketUiFactory.create(UIType.profiles_panel)
        )
        presenter.navigationInteractor.doBusinessLogic(WhoIsWatchingNavigationInteractor.AddAccount())
    }
}
