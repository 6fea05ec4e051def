/*
 * Callback that builds the edit-profile state from the active profile and profiles captured at
 * construction, plus the given VersionInfo, and fires it through the presenter. The int argument
 * is ignored.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.models.VersionInfo
import ru.valvonex.models.profile.Profile

internal class EditProfileStateAction(
    private val presenter: EditProfileScreenPresenter,
    private val activeProfile: Profile,
    private val profiles: Array<Profile>
) : (Int, VersionInfo) -> Unit {
    override fun invoke(ignoredValue: Int, version: VersionInfo) {
        presenter.fireState(
            presenter.createEditProfileState(
                activeProfile,
                profiles,
                version
            )
        )
    }
}
