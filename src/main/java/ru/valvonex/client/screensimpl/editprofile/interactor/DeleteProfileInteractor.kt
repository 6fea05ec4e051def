package ru.valvonex.client.screensimpl.editprofile.interactor

import javax.inject.Inject
import ru.valvonex.auth.UserController
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.profilewatching.ProfilesController

/**
 * Scoped to the presenter, so one instance is shared within that scope.
 */
@BasePresenterScope
class DeleteProfileInteractor @Inject constructor(
    val profilesController: ProfilesController,
    val userController: UserController
) {

    /**
     * The profile is identified by its uid alone.
     */
    class Params(val profileUid: Long)

    /**
     * Removes the profile for the current user. The result is SuccessResult(false) once the
     * profile is gone, SuccessResult(true) while the server still lists it, or a server error
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    fun doBusinessLogic(params: Params): Observable<RequestResult<Boolean>> =
        profilesController.removeProfile(userController.currentUser, params.profileUid)
            .map { it as RequestResult<Boolean> }

}
