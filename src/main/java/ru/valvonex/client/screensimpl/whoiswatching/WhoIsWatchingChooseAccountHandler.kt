/*
 * Handles a pick on the who-is-watching screen. It first reports a click on the account's profile
 * icon in the profiles panel through the rocket interactor. It then shows loading, stores the
 * close preference and takes one of three paths. A non-master account with a session means a
 * switch to another account. A master account whose profile is already active just closes the
 * screen. Any other pick is looked up among the current user's profiles and goes to the pincode
 * flow or to WhoIsWatchingProfileSelector.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import ru.valvonex.client.screensimpl.whoiswatching.event.WhoIsWatchingChooseAccountEvent
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

internal class WhoIsWatchingChooseAccountHandler(
    private val presenter: WhoIsWatchingPresenter
) : suspend (WhoIsWatchingChooseAccountEvent) -> Unit {

    override suspend fun invoke(event: WhoIsWatchingChooseAccountEvent) {
        val rocketInteractor = presenter.whoIsWatchingRocketInteractor
        rocketInteractor.rocket.click(
            RocketUiFactory.profileIcon(
                rocketInteractor.getAccountId(event.account),
                event.account.profile?.uid.toString()
            ),
            rocketInteractor.page(),
            RocketUiFactory.create(UIType.profiles_panel)
        )

        // Loading is raised before branching, so each branch must clear it or hand off to code
        // that does, such as WhoIsWatchingSwitchAccountConsumer or WhoIsWatchingProfileSelector.
        presenter.fireState(LoadingState(true))
        presenter.preferencesManager.put("PREF_CLOSE_WHO_IS_WATCHING", true)
        val session = event.account.session
        val account = event.account
        // A null or empty session, or a master account, falls through to the profile branch below
        // even when the account is a different one.
        if (!session.isNullOrEmpty() && !event.isMaster) {
            if (presenter.navigationInteractor.mNavigator.needShowPincode()) {
                presenter.navigationInteractor.doBusinessLogic(event.account)
                presenter.fireState(LoadingState(false))
            } else {
                // The login runs on IO only while the presenter is alive, under the key
                // "switchAccounts". Loading is cleared and the screen closed by the consumer on
                // each emitted result.
                presenter.aliveRunner.doOnIoWhileAlive(
                    "switchAccounts",
                    presenter.auth
                        .doLoginFromMasterSession(-1, session)
                        .doOnNext(WhoIsWatchingSwitchAccountConsumer(presenter)),
                    null
                )
            }
        } else {
            // Re-picking the master profile that is already active needs no switch, so the screen
            // only closes.
            if (event.isMaster && (account.profile?.uid == presenter.userController.currentUser.activeProfile.id)) {
                presenter.fireState(LoadingState(false))
                presenter.navigationInteractor.close()
            } else {
                val profiles = presenter.userController.currentUser.mProfiles
                // When no profile of the current user matches, no branch below navigates and only
                // the last one clears loading.
                val profile = profiles.find { it.id == account.profile?.uid }
                val userViewingProfile = presenter.userController.currentUser.activeProfile
                // The pincode step applies only when moving to a different profile. Re-picking the
                // active profile goes through the selector without a pincode.
                if (presenter.navigationInteractor.mNavigator.needShowPincode() &&
                    profile != null &&
                    userViewingProfile.id != profile.id
                ) {
                    presenter.fireState(LoadingState(false))
                    presenter.navigationInteractor.doBusinessLogic(profile)
                } else if (profile != null) {
                    presenter.versionInfoProvider.withVersion(WhoIsWatchingProfileSelector(profile, presenter, userViewingProfile))
                } else {
                    presenter.fireState(LoadingState(false))
                }
            }
        }
    }

}
