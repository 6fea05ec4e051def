/*
 * Handles sign-out from the who-is-watching screen. It reports a click on the sign-out button,
 * placed on the account's icon inside the profiles panel. It then asks the navigation interactor
 * for a logout, using the pin variant when the navigator needs a pincode. It does not touch the
 * loading state.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import ru.valvonex.client.screensimpl.whoiswatching.event.WhoIsWatchingLogoutEvent
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingNavigationInteractor
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

internal class WhoIsWatchingLogoutHandler(
    private val presenter: WhoIsWatchingPresenter,
) : suspend (WhoIsWatchingLogoutEvent) -> Unit {

    override suspend fun invoke(event: WhoIsWatchingLogoutEvent) {
        val rocketInteractor = presenter.whoIsWatchingRocketInteractor
        rocketInteractor.rocket.click(
            RocketUiFactory.otherButton("signout_button", rocketInteractor.strings.getString(2131954211)),
            rocketInteractor.page(),
            RocketUiFactory.profileIcon(
                rocketInteractor.getAccountId(event.account),
                rocketInteractor.userController.currentUser.master_uid.toString()
            ),
            RocketUiFactory.create(UIType.profiles_panel)
        )

        presenter.navigationInteractor.doBusinessLogic(
            if (presenter.navigationInteractor.mNavigator.needShowPincode()) {
                WhoIsWatchingNavigationInteractor.LogoutWithPin()
            } else {
                WhoIsWatchingNavigationInteractor.Logout()
            }
        )
    }

}
