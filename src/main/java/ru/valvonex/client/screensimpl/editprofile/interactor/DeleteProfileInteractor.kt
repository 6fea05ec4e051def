package ru.valvonex.client.screensimpl.editprofile.interactor

import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.profilewatching.ProfilesController

/**
 * Scoped to the presenter, so one instance is shared within that scope.
 */
@BasePresenterScope
class DeleteProfileInteractor @Inject constructor(
    val profilesController: ProfilesController,
    val userController: UserController
) : FlowInteractor<DeleteProfileInteractor.Params, Boolean> {

    /**
     * The profile is identified by its uid alone.
     */
    class Params(val profileUid: Long)

}
