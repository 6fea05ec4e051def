package ru.valvonex.client.screensimpl.screencreateprofile.interactor

import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profilewatching.ChildSettingsData

class SaveChildSettingsInteractor @Inject constructor(
    private val userController: UserController,
    private val profilesController: ProfilesController,
) : FlowInteractor<SaveChildSettingsInteractor.Parameters, Boolean> {
    /**
     * profile defaults to null, so callers may pass only the child settings.
     */
    class Parameters(
        val childSettingsData: ChildSettingsData,
        val profile: Profile? = null
    )
}
