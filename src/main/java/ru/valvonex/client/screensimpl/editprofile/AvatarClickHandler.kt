/*
 * Handles a tap on the avatar: it first reports a primary-button click named "edit_profile_avatar"
 * with the current page through the rocket interactor. Only then does it start the avatar screen
 * for a result under SET_AVATAR.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.screensimpl.editprofile.event.EditAvatarProfileClickEvent
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileRocketInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.rocket.RocketUiFactory

internal class AvatarClickHandler(private val presenter: EditProfileScreenPresenter) {

    suspend operator fun invoke(event: EditAvatarProfileClickEvent) {
        with(presenter) {
            editProfileRocketInteractor.apply {
                // Inside apply, rocket and getPage() resolve against the interactor first and
                // against the presenter after that.
                rocket.click(RocketUiFactory.primaryButton("edit_profile_avatar"), getPage())
            }
            // Opens the avatar screen (runnable 3) for a result, which callback 1 saves.
            startForResult(
                ScreenResultKeys.SET_AVATAR,
                EditProfileRunnable(presenter, 3),
                EditProfileResultCallback(presenter, 1),
            )
        }
    }
}
