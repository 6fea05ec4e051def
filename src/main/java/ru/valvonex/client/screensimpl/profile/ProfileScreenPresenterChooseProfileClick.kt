/*
 * Routes a profile pick to one of three outcomes, checked in this order: a PIN-setup step, a step
 * for leaving a child profile, or a direct switch through chooseProfile.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.interactor.ProfileNavigationInteractor
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.profile.Profile

internal fun ProfileScreenPresenter.onChooseProfileClick(profile: Profile, currentProfile: Profile, @Suppress("UNUSED_PARAMETER") index: Int, versionInfo: VersionInfo) {
    when {
        profile.isChild -> {
            val pin = userController.currentUser.pin
            // A null PIN and an empty PIN count the same. When kids_pin_required is set, picking a
            // child profile without a PIN sends the user to set one and stops here.
            if (pin.isNullOrEmpty() && versionInfo.parameters.kids_pin_required) {
                val navClick = ProfileNavigationInteractor.PinForChildProfileClick(profile.id)
                navigationInteractor.doBusinessLogic(navClick)
                return
            }
        }
    }

    // This is also reached when the target is another child profile and a PIN already exists.
    if (currentProfile.isChild &&
        (navigator.needShowPincode() || versionInfo.parameters.kids_pin_required)
    ) {
        val navClick = ProfileNavigationInteractor.ChooseAdultFromChildClick(profile.id)
        navigationInteractor.doBusinessLogic(navClick)
    } else {
        chooseProfile(profile.id)
    }
}
