/*
 * Sends child settings for the current user and turns the controller's Rx result into a Boolean
 * flow. Answer errors are thrown as ApiException before the value is unwrapped.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.interactor

import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.FlowInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profilewatching.ChildSettingsData

/**
 * setChildSettings is called and currentUser is read when doBusinessLogic runs, not when the flow
 * is collected.
 */
class SaveChildSettingsInteractor @Inject constructor(
    private val userController: UserController,
    private val profilesController: ProfilesController,
) : FlowInteractor<SaveChildSettingsInteractor.Parameters, Boolean> {
    /**
     * Only childSettingsData reaches the controller; the user always comes from UserController.
     */
    class Parameters(
        val childSettingsData: ChildSettingsData,
        val profile: Profile? = null
    )
    /**
     * Saves the child settings through ProfilesController.setChildSettings with the current user,
     * as the edit-profile screen's interactor does. An error answer is thrown as ApiException.
     */
    override fun doBusinessLogic(params: Parameters): Flow<Boolean> =
        FlowUtils.filterAndMapNotNull<Boolean>()(
            profilesController.setChildSettings(
                data = params.childSettingsData,
                userData = userController.currentUser,
                reportInfo = null
            ).asFlow().onEach(ApiException::throwIfAnswerError).map { it as RequestResult<*> }
        )

}
