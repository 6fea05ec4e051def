/*
 * Saves a child profile's settings for the current user and returns the outcome as a Flow of
 * Boolean. doBusinessLogic gets the Rx stream from ProfilesController.setChildSettings and
 * converts it with asFlow. It passes each answer to ApiException.throwIfAnswerError, then hands
 * the flow to the function returned by FlowUtils.filterAndMapNotNull, typed to Boolean.
 */
package ru.valvonex.client.screensimpl.editprofile.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.models.profilewatching.ChildSettingsData

@BasePresenterScope
class SaveChildSettingsInteractor @Inject constructor(
    internal val profilesController: ProfilesController,
    internal val userController: UserController,
) : FlowInteractor<ChildSettingsData, Boolean> {

    override fun doBusinessLogic(data: ChildSettingsData): Flow<Boolean> {
        // The current user is read when doBusinessLogic is called. asFlow subscribes to the
        // Observable only when the returned flow is collected. reportInfo is always passed as
        // null.
        return FlowUtils.filterAndMapNotNull<Boolean>()(
            profilesController.setChildSettings(
                data = data,
                userData = userController.currentUser,
                reportInfo = null
            ).asFlow().onEach(ApiException::throwIfAnswerError)
        )
    }
}
