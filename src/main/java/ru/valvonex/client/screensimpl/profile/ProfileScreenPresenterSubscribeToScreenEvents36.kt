/*
 * Handles a tap on a tile in the profiles panel. It compares the tap position with the current
 * user's profile count to decide whether the tap hit an add-profile tile or an existing profile.
 * An add-profile tap goes to the navigation interactor and to the rocket interactor with the same
 * boolean flag. A profile tap is sent as a profile-icon click. When the chosen profile is not the
 * active one, a ProfileChooseWithVersion is also passed to the version info provider.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screensimpl.profile.events.ProfileChooseEvent
import ru.valvonex.client.screensimpl.profile.interactor.ProfileNavigationInteractor
import ru.valvonex.models.ProfileTileType
import ru.valvonex.models.profile.Profile
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

class ProfileScreenPresenterSubscribeToScreenEvents36 (
    private val presenter: ProfileScreenPresenter
) {
    public suspend operator fun invoke(event: ProfileChooseEvent): Unit {
        val selectedPosition: Int = event.position
        val profilesSize: Int = presenter.userController.getCurrentUser().mProfiles.size
        // Tiles placed after the existing profiles are the add-profile buttons
        if (if (presenter.isKidsProfileCreated()) selectedPosition == profilesSize else selectedPosition == profilesSize + 1) {
            presenter.navigationInteractor.doBusinessLogic(ProfileNavigationInteractor.AddProfileClick(false))
            presenter.rocketInteractor.clickCreateProfile(event.position, false)
        } else if (!presenter.isKidsProfileCreated() && (event.position == presenter.userController.getCurrentUser().mProfiles.size)) {
            presenter.navigationInteractor.doBusinessLogic(ProfileNavigationInteractor.AddProfileClick(true))
            presenter.rocketInteractor.clickCreateProfile(event.position, true)
        } else {
            val activeProfile: Profile = presenter.userController.getCurrentUser().getActiveProfile()
            val profiles: Array<out Profile> = presenter.userController.getCurrentUser().mProfiles
            val selectedProfile: Profile = profiles[event.position]
            val rocketInteractor: ProfileRocketInteractor = presenter.rocketInteractor
            val id: Long = selectedProfile.id
            // The icon index is one-based, so the tile at position 0 is reported as 1, with the
            // profile id as a string.
            val element: RocketUIElement = RocketUiFactory.profileIcon(event.position + 1, id.toString())
            rocketInteractor.rocket.click(
                element,
                ProfileRocketInteractor.Companion.getPage(ProfileTileType.MAIN),
                RocketUiFactory.justType(UIType.profiles_panel),
            )
            // Tapping the profile that is already active only records the click.
            if (activeProfile.id != selectedProfile.id) {
                presenter.versionInfoProvider.withVersion(ProfileChooseWithVersion(selectedProfile, presenter, event, activeProfile))
            }
        }
    }
}
