/*
 * Handles a child-profile check box tick by rebuilding the whole screen state from init data and
 * the user's profiles, reporting it, storing the flag, showing the state and then loading the
 * default avatar.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import ru.valvonex.client.screensimpl.screencreateprofile.event.CheckBoxClickedEvent
import ru.valvonex.client.screensimpl.screencreateprofile.factory.CreateProfileScreenStateFactory
import ru.valvonex.models.screen.initdata.CreateProfileScreenInitData

internal fun CreateProfileScreenPresenter.handleCheckBoxClicked(event: CheckBoxClickedEvent) {
    val state =
        CreateProfileScreenStateFactory.create(
            resources = strings,
            initData = initData as CreateProfileScreenInitData,
            allProfiles = currentUserProfiles,
            isChildChecked = event.isChecked,
        )

    rocketInteractor.sendCheckBoxClickedRocketEvent(
        isChildProfileCheckBoxChecked = state.isChildProfileCheckBoxChecked,
        serverProfiles = currentUserProfiles,
    )

    // Stored so later keyboard top button reports carry the current flag.
    isChildProfileCheckBoxChecked = state.isChildProfileCheckBoxChecked

    fireState(state)
    loadDefaultAvatar()
}
