/*
 * Refreshes the current user's profiles through the profiles controller and keeps only successful
 * Boolean values via RxRequests.successValues. After each such value it resynchronises the user's
 * pin with the master profile's pin. The stream is then composed with RxUtils.applySchedulers.
 */
package ru.valvonex.client.tv.domain.usecase.user

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult

class UpdateProfilesUseCase @Inject constructor(
    private val mUserController: UserController,
    private val mProfilesController: ProfilesController
) : UseCase<Boolean, UpdateProfilesUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<Boolean> {
        params!!
        return RxRequests.successValues(mProfilesController.updateProfiles(mUserController.currentUser) as Observable<RequestResult<Boolean>>)
            .doOnNext {
                val user = mUserController.currentUser
                val masterId = user.master_uid
                // If the master profile has a non-empty pin, user.pin becomes that pin encoded
                // with the master uid, written only when it differs. With no master profile, or a
                // null or empty pin, user.pin is cleared to an empty string below.
                val profile = user.getProfileById(masterId)?.takeIf { it.pin?.isNotEmpty() == true }?.apply {
                    if (user.pin != UserUtils.encodePin(masterId, pin)) {
                        user.pin = UserUtils.encodePin(masterId, pin)
                    }
                }
                if (profile == null) user.pin = ""
            }
            .compose(RxUtils.applySchedulers())
    }

    class Params
}
