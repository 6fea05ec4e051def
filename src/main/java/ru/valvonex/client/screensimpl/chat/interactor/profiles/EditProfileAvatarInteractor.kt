/*
 * Sets a profile avatar for a user through the profiles controller. It emits true when the
 * controller returns a SuccessResult and false for any other result.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.user.User

public class EditProfileAvatarInteractor @Inject constructor(private val mProfilesController: ProfilesController) : Interactor<Boolean, EditProfileAvatarInteractor.Parameters> {

    public data class Parameters(val avatar: ProfileAvatar?, val user: User)

    override fun doBusinessLogic(parameters: Parameters): Observable<Boolean> {
        /**
         * With no avatar, nothing is requested and true is emitted at once, so a missing avatar is
         * reported the same as a successful update.
         */
        return if (parameters.avatar != null) {
            mProfilesController.setProfileAvatar(parameters.avatar, parameters.user, null).compose(RxUtils.betterErrorStackTrace())
                    .map { requestResult -> requestResult is SuccessResult<*> }
        } else
            Observable.just(true)
    }
}
