/*
 * Adds content to the user's preferences or removes it from them, depending on the liked flag,
 * once the current version data is known. The repository call runs inside flatMap on the version
 * observable, so each version emission starts one add or delete request, and that request's
 * Boolean results are what the interactor emits.
 */
package ru.valvonex.client.screensimpl.profileonboarding.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.version.VersionData
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.UserRepository

@BasePresenterScope
class OnBoardingLikeInteractor @Inject constructor(
    private val mRepository: UserRepository,
    private val versionRunner: VersionInfoProvider.Runner,
) : Interactor<Boolean, OnBoardingLikeInteractor.Parameters> {
    override fun doBusinessLogic(parameters: Parameters): Observable<Boolean> {
        return versionRunner.fromVersion().flatMap { versionData: VersionData ->
            val isLiked = parameters.isLiked
            // When isLiked is true the content is added, otherwise it is deleted; both calls get
            // the version's first value, the content id and the compilation flag.
            val operation = if (isLiked) mRepository.addContentToUserPreferences(
                versionData.first,
                parameters.contentId,
                parameters.isCompilation
            ) else mRepository.deleteContentFromUserPreferences(
                versionData.first,
                parameters.contentId,
                parameters.isCompilation
            )
            operation
        }
    }

    class Parameters(val isLiked: Boolean, val contentId: Int, val isCompilation: Boolean)
}
