package ru.valvonex.client.screensimpl.screencreateprofile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.version.VersionData

class SaveChildSettingsTransform(private val presenter: CreateProfileScreenPresenter, private val profile: Profile) {

    suspend operator fun invoke(collector: FlowCollector<VersionData>, childSettingsEdited: Boolean) {
        // childSettingsEdited is ignored; each version item first runs SaveChildSettingsAction
        // with this profile, then passes on unchanged.
        collector.emitAll(presenter.versionInfoProvider.fromVersionFlow()
                .onEach { SaveChildSettingsAction(presenter, profile)(it) })
    }

}
