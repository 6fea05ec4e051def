/*
 * Handles a tap on one pillar of the profile list held in the presenter's listState. Any non-stub
 * pillar first records the server time and a close flag in preferences. An avatar pillar then
 * either starts child-profile creation for a profileId of -1, hands the profile to the navigation
 * interactor when a pincode is needed, or passes selection to ProfileSelectAction. An add-more
 * pillar starts profile creation, behind a pincode if one is needed. Each branch reports its click
 * through the rocket interactor.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ProfileChooseEvent
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingNavigationInteractor
import ru.valvonex.uikit.avatar.UiKitAvatarPillar
import ru.valvonex.utils.Assert

internal class ProfileChooseEventHandler(private val presenter: WhoIsWatchingPresenter) {
    suspend fun handle(event: ProfileChooseEvent) {
        // listState must already be set, as ProfilesListCollector does, and position must be
        // inside profileStates, otherwise this throws.
        val state = presenter.listState!!.profileStates[event.position]
        // Stub pillars skip the preference writes and then fall into the empty else of the when.
        if (state.pillarType !== UiKitAvatarPillar.Type.STUB) {
            presenter.preferencesManager.put(
                presenter.timeProvider.serverTime,
                "profiles_never_ask_click_timestamp",
            )
            presenter.preferencesManager.put("PREF_CLOSE_WHO_IS_WATCHING", true)
        }
        when (state.pillarType) {
            UiKitAvatarPillar.Type.AVATAR -> {
                if (state.profileId == -1L) {
                    presenter.whoIsWatchingRocketInteractor.sendCreateKidProfileClickCubes()
                    presenter.navigationInteractor.doBusinessLogic(
                        WhoIsWatchingNavigationInteractor.AddChildProfile(event.isFromMotivation),
                    )
                } else {
                    // Null entries are skipped; a null result means the tapped profile is no
                    // longer among the user's profiles.
                    val profiles = presenter.userController.currentUser.mProfiles
                        ?.find { p -> p != null && p.id == state.profileId }
                    val activeProfile = presenter.userController.currentUser.activeProfile

                    // Example: with a pincode needed and active child profile 5, picking 7 goes
                    // here, while picking 5 again goes to ProfileSelectAction.
                    if (presenter.navigationInteractor.mNavigator.needShowPincode()
                        && activeProfile.isChild
                        && profiles != null
                        && activeProfile.id != profiles.id
                    ) {
                        presenter.navigationInteractor.doBusinessLogic(profiles)
                        presenter.whoIsWatchingRocketInteractor
                            .sendProfileSelectClickCubes(profiles.id)
                    } else if (profiles != null) {
                        // ProfileSelectAction, given to withVersion, chooses between the kids-pin
                        // popup and direct selection.
                        presenter.versionInfoProvider.withVersion(
                            ProfileSelectAction(
                                profiles,
                                presenter,
                                activeProfile,
                            ),
                        )
                        presenter.whoIsWatchingRocketInteractor
                            .sendProfileSelectClickCubes(profiles.id)
                    } else {
                        // Reached only when the tapped id matches none of the user's current
                        // profiles.
                        Assert.fail("somehow clicked on profile that is absent now")
                    }
                }
            }

            // The click is reported before navigation, and a needed pincode replaces the
            // add-profile route.
            UiKitAvatarPillar.Type.ADD_MORE -> {
                presenter.whoIsWatchingRocketInteractor.sendCreateProfileClickCubes()
                if (presenter.navigationInteractor.mNavigator.needShowPincode()) {
                    presenter.navigationInteractor.doBusinessLogic(
                        WhoIsWatchingNavigationInteractor.ShowPincode(),
                    )
                } else {
                    presenter.navigationInteractor.doBusinessLogic(
                        WhoIsWatchingNavigationInteractor.AddProfile(event.isFromMotivation),
                    )
                }
            }

            else -> {}
        }
    }
}
