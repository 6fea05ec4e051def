/*
 * Changes the profile nickname for the given user and emits the Boolean result. A result that
 * carries an API answer error is thrown as an exception instead of being emitted.
 */
package ru.valvonex.client.tv.domain.usecase.profilewatching

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.user.User

class EditProfileNickUseCase @Inject constructor(
    private val mProfilesController: ProfilesController
) : UseCase<Boolean, EditProfileNickUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<Boolean> {
        params!!
        return mProfilesController.editProfileNick(
            params.nick.trim(),
            params.currentUser,
            null)
            .doOnNext { result -> ApiException.throwIfAnswerError(result) }
            .map { it as RequestResult<Boolean> }
            .compose(RxUtils.toSingle())
    }


    /**
     * The profile argument is not stored as a property, so only nick and currentUser reach the
     * request.
     */
    class Params(profile: Profile,
                 val nick: String,
                 val currentUser: User)
}
