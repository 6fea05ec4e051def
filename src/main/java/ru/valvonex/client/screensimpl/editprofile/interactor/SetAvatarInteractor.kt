/*
 * Sets a profile avatar for the current user and returns the result as a Flow of Boolean.
 * doBusinessLogic calls ProfilesController.setProfileAvatar with no profile and casts the returned
 * stream to an Observable of RequestResult items. It converts that Observable with asFlow, so the
 * Rx subscription happens only when a caller collects the flow.
 */
package ru.valvonex.client.screensimpl.editprofile.interactor

import ru.valvonex.mapi.result.RequestResult
import io.reactivex.rxjava3.core.Observable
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
import ru.valvonex.models.auth.ProfileAvatar

@BasePresenterScope
class SetAvatarInteractor @Inject constructor(
    private val profilesController: ProfilesController,
    private val userController: UserController,
) : FlowInteractor<ProfileAvatar, Boolean> {

    override fun doBusinessLogic(data: ProfileAvatar): Flow<Boolean> {
        // The user is read once, when doBusinessLogic is called, so a later user change does not
        // alter this request's arguments.
        val user = userController.currentUser

        // Every answer goes through ApiException.throwIfAnswerError before
        // FlowUtils.filterAndMapNotNull sees it.
        // The controller returns a raw Observable; its items are the save results.
        @Suppress("UNCHECKED_CAST")
        val results = profilesController.setProfileAvatar(
            avatar = data,
            user = user,
            profile = null
        ) as Observable<RequestResult<*>>
        return FlowUtils.filterAndMapNotNull<Boolean>()(
            results.asFlow()
                .onEach(ApiException::throwIfAnswerError)
        )
    }
}
