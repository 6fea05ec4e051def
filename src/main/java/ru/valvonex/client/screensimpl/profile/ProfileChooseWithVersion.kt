package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.ProfileChooseEvent
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.profile.Profile

/**
 * Version listener of a profile avatar click: once the version info is known, the chosen profile
 * is switched to through onChooseProfileClick, which checks the kids PIN rules of that version.
 */
internal class ProfileChooseWithVersion(
    private val selectedProfile: Profile,
    private val presenter: ProfileScreenPresenter,
    private val event: ProfileChooseEvent,
    private val activeProfile: Profile,
) : VersionInfoProvider.SuccessVersionInfoListener {
    override fun onVersionInfo(appVersion: Int, versionInfo: VersionInfo) {
        presenter.onChooseProfileClick(selectedProfile, activeProfile, event.position, versionInfo)
    }
}
