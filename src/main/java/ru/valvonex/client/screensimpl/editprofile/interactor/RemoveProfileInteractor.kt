/*
 * Removes one of the current user's profiles by id through the profiles controller. Any
 * ServerAnswerError in the stream is turned into a thrown exception, so it becomes an error
 * signal. The stream then goes through the shared retrier from RxUtils and is cast to
 * Observable<Boolean>.
 */
package ru.valvonex.client.screensimpl.editprofile.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.error.ServerAnswerError

@BasePresenterScope
class RemoveProfileInteractor @Inject constructor(private val mProfilesController: ProfilesController,
                                                  private val mUserController: UserController)
    : Interactor<Boolean, Long> {

    // removeProfile emits untyped results; the caller maps each item to its own state.
    @Suppress("UNCHECKED_CAST")
    override fun doBusinessLogic(id: Long): Observable<Boolean> {
        // The user is read when doBusinessLogic is called, not when the interactor is created.
        val currentUser = mUserController.currentUser
        return mProfilesController.removeProfile(currentUser, id)
            .doOnNext({
                if (it is ServerAnswerError<*>) {
                    // The exception message comes from the container's userMessage and is null
                    // when the container is null.
                    throw Exception(it.mErrorContainer?.userMessage)
                }
            }).compose(RxUtils.applyRetrier<Any>()) as Observable<Boolean>
    }
}
