/*
 * Saves the settings form for a child profile. The fields of ChildSettingsData, the current user
 * and a profile are passed to mProfilesController.saveChildProfileSettings, and each emitted
 * result is cast to Boolean.
 */
package ru.valvonex.client.tv.domain.usecase.profilewatching

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profilewatching.ChildSettingsData

/**
 * Бизнес логика формы настроек ребенка
 */
class SaveChildSettingsUseCase @Inject constructor(
    private val mProfilesController: ProfilesController,
    private val mUserController: UserController,
) :
    UseCase<Boolean, SaveChildSettingsUseCase.Params>() {

    class Params(val childSettingsData: ChildSettingsData, val profile: Profile? = null)

    override fun buildUseCaseObservable(params: Params?): Observable<Boolean> {
        val childSettingsData = params!!.childSettingsData
        /**
         * params must not be null. A profile given in Params wins, and childSettingsData.profile
         * is used only when it is null. For example, Params(data) with no profile sends
         * data.profile.
         */
        return mProfilesController.saveChildProfileSettings(
            childSettingsData.yearsOld,
            childSettingsData.monthOfBirth,
            childSettingsData.profileAvatar,
            childSettingsData.ageRestrictionId,
            mUserController.getCurrentUser(),
            params.profile ?: params.childSettingsData.profile
        ).map { it as Boolean }
    }
}
