/*
 * Resets the user's gender to unspecified, deletes the age restriction and runs a
 * version-dependent step, then merges the three outcomes into one Boolean stream.
 * GenderResultMapper turns the gender result into a value, and the other two sources go through
 * flat maps that receive this interactor. RecommendationsCombiner then merges the latest value
 * from each source.
 */
package ru.valvonex.client.screensimpl.settings.interactor

import ru.valvonex.client.appcore.entity.GenderResultMapper

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.Constants
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.modelrepository.rx.ProfilesRepository
import ru.valvonex.modelrepository.rx.UserRepository

@BasePresenterScope
class ChangeAgeAndRecommendationsInteractor @Inject constructor(
        private val mContentRepository: ContentRepository,
        private val mUserRepository: UserRepository,
        private val mProfilesRepository: ProfilesRepository,
        private val mLoginRepository: LoginRepository,
        private val mUserController: UserController,
        private val mVersionProvider: VersionInfoProvider.Runner
) : Interactor<Boolean, Any> {

    /**
     * The parameter is never read.
     */
    override fun doBusinessLogic(parameters: Any?): Observable<Boolean> {
        // combineLatest emits only after every source has emitted at least once, then again
        // whenever any source emits. If one source completes without a value, the stream yields
        // nothing.
        return Observable.combineLatest(
                mLoginRepository.saveGender(Constants.GENDER.NO_SPECIFIED.value).map(GenderResultMapper),
                mProfilesRepository.deleteAgeRestriction().flatMap(DeleteAgeRestrictionFlatMap(this)),
                mVersionProvider.fromVersion().flatMap(FromVersionFlatMap(this)),
                RecommendationsCombiner
        )
    }
}
