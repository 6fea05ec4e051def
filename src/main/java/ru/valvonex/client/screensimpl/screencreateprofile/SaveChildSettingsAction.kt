/*
 * Picks where to go after child settings are saved. The choice rests on the child checkbox, the
 * init profile type, the current user's PIN and the kids_pin_required flag from the version info.
 * There are three outcomes: leave this screen, open the profile screen, or start the kids
 * transaction and then open the profile screen.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import ru.valvonex.models.VersionInfo
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.CreateProfileType
import ru.valvonex.models.version.VersionData

internal class SaveChildSettingsAction(
    private val presenter: CreateProfileScreenPresenter,
    private val profile: Profile?,
) : suspend (VersionData) -> Unit {
    override suspend fun invoke(versionData: VersionData) {
        val versionInfo: VersionInfo = versionData.second
        val isChildProfileCheckBoxChecked = presenter.isChildProfileCheckBoxChecked

        // This branch covers a profile that is not a child profile on a screen that is not
        // child-only. If a profile screen fragment exists, it returns to that screen by closing
        // this one; otherwise it goes to the main page.
        if (!isChildProfileCheckBoxChecked && presenter.initData.profileType != CreateProfileType.CHILD_ONLY) {
            if (presenter.navigator.hasProfileScreenFragment()) {
                presenter.navigator.closeCurrentFragment()
            } else {
                presenter.navigator.showMainPage()
            }
        } else if (presenter.currentUser.pin == null || presenter.currentUser.pin!!.isEmpty() || !versionInfo.parameters.kids_pin_required) {
            // The new profile's id is passed only when a PIN is required but missing and a profile
            // exists. For example, with kids_pin_required false, newProfId is -1.
            val newProfId = if (versionInfo.parameters.kids_pin_required
                && (presenter.currentUser.pin == null || presenter.currentUser.pin!!.isEmpty())
                && profile != null
            )
                profile.id
            else
                -1L
            presenter.navigator.doInOneTransaction { nav -> with(nav) {
                presenter.navigator.showProfileScreenFragmentWODelayed(newProfId)
            }}
        } else {
            // The kids start transaction is queued before the profile screen within the same
            // transaction.
            presenter.navigator.doInOneTransaction { nav -> with(nav) {
                presenter.navigator.goToKidsStartTransaction(0)
                presenter.navigator.showProfileScreenFragmentWODelayed(-1)
            }}
        }
    }
}
