/*
 * Creates an adult or child profile for the current user once the version data has loaded. The new
 * profile may then become the active one. The second element of the version pair supplies
 * kids_pin_required, which is sent with child profiles only and also decides activation. Answer
 * errors become thrown exceptions before the result is unwrapped into a Profile.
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
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileType

class CreateProfileUseCase @Inject constructor(
    private val mUserController: UserController,
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mProfilesController: ProfilesController
) : UseCase<Profile, CreateProfileUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<Profile> {
        params!!
        return mVersionInfoProvider.fromVersion()
            .flatMap { pair ->
                mProfilesController.createProfile(mUserController.currentUser,
                    if (params.isChild) ProfileType.CHILD else ProfileType.ADULT,
                    params.name.trim(),
                    if (params.isChild) pair.second.parameters.kids_pin_required else false)
                    .doOnNext { result ->
                        ApiException.throwIfAnswerError(
                            result
                        )
                    }
                    .map { it as RequestResult<Profile> }
                    .compose(RxUtils.toSingle())
                    .doOnNext { profile: Profile ->
                        // A child profile stays inactive while the kids PIN is required but not set
                        if (!pair.second.parameters.kids_pin_required
                            || !mUserController.currentUser.pin.isNullOrEmpty()
                            || !params.isChild
                        ) {
                            // Example: a child profile with kids_pin_required true and an empty or
                            // null user PIN leaves the active profile unchanged. With a PIN set,
                            // with the flag false, or for an adult profile, the new id becomes
                            // active. The profile is emitted in every case.
                            mUserController.activeProfileId = profile.id
                        }
                    }
            }
    }


    class Params(val name: String, val isChild: Boolean)
}
