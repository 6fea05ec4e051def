/*
 * Turns each version value into screen output. It reads the current user's active profile and
 * profile list, and fires an edit-profile state built from them and the value's second part. Then
 * it passes an empty ScreenState downstream.
 */
package ru.valvonex.client.screensimpl.editprofile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.version.VersionData
import ru.valvonex.utils.Assert

class ProfileVersionCollector(
    private val collector: FlowCollector<ScreenState>,
    private val presenter: EditProfileScreenPresenter,
) : FlowCollector<VersionData> {

    override suspend fun emit(value: VersionData) {
        val user = presenter.userController.currentUser
        val activeProfile = user?.activeProfile
        val profiles = presenter.userController.currentUser?.mProfiles
        Assert.assertNotNull(activeProfile)
        Assert.assertNotNull(profiles)
        // If either value is null, no profile state is fired, but the empty state below is still
        // emitted.
        if (activeProfile != null && profiles != null) {
            presenter.fireState(
                presenter.createEditProfileState(activeProfile, profiles, value.second)
            )
        }

        // This runs for every version value, so downstream gets one state per value whether or not
        // a profile state was fired.
        val state = ScreenState()
        collector.emit(state)
    }
}
