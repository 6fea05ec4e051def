/*
 * Picks the next screen once an avatar change finishes. The Boolean result it receives plays no
 * part in the choice.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import ru.valvonex.models.screen.CreateProfileType
import ru.valvonex.models.screen.initdata.CreateProfileScreenInitData

internal class ChangeAvatarStateHandler(private val presenter: CreateProfileScreenPresenter) {

    suspend operator fun invoke(profileInfoEdited: Boolean) {
        // The cast throws ClassCastException unless the presenter was started with
        // CreateProfileScreenInitData.
        val initData = presenter.initData as CreateProfileScreenInitData
        // A child-only profile type, or a ticked child checkbox, leads to age selection with the
        // shared child settings. Every other case goes to the main screen.
        if (initData.profileType == CreateProfileType.CHILD_ONLY || presenter.isChildProfileCheckBoxChecked) {
            presenter.navigator.showChooseAge(presenter.childSettingsData)
        } else {
            presenter.navigator.showMainScreen()
        }
    }

}
