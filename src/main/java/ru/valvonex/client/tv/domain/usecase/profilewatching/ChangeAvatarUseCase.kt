/*
 * Sets a profile's avatar for the current user and emits the Boolean result. A result that carries
 * an API answer error is turned into a thrown exception, which ends the stream with an error. The
 * remaining result is cast and passed through RxUtils.toSingle to yield the Boolean.
 */
package ru.valvonex.client.tv.domain.usecase.profilewatching

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.profile.Profile

class ChangeAvatarUseCase @Inject constructor(
    private val mProfilesController: ProfilesController,
    private val mUserController: UserController
) : UseCase<Boolean, ChangeAvatarUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<Boolean> {
        // Params must not be null. A missing profile is passed on as null.
        params!!
        return mProfilesController.setProfileAvatar(params.avatar, mUserController.currentUser, params.profile)
            .doOnNext { result ->
                ApiException.throwIfAnswerError(
                    result
                )
            }
            .map { it as RequestResult<Boolean> }
            .compose(RxUtils.toSingle())
    }


    /**
     * profile defaults to null, and that null is handed unchanged to setProfileAvatar together
     * with the current user.
     */
    class Params(
        val avatar: ProfileAvatar,
        val profile: Profile? = null
    )
}
