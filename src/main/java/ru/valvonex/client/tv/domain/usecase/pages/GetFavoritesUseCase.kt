/*
 * Loads the user's queue as watch-later models: each value from the version runner is flat-mapped
 * into a queue request, and each returned list is converted item by item into
 * LocalWatchLaterModel.
 */
package ru.valvonex.client.tv.domain.usecase.pages

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.client.tv.presentation.model.common.LocalWatchLaterModel
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.UserRepository

class GetFavoritesUseCase @Inject constructor(
    private val mUserRepository: UserRepository,
    private val mRunner: VersionInfoProvider.Runner,
    private val mPerfSettingsController: PerfSettingsController,
) : UseCase<List<LocalWatchLaterModel>, PagesUseCaseParams>() {

    /**
     * The request asks for page 1, using the first element of the version value, and passes 100 as
     * the fallback size to the page-size lookup for the block. The !! on params runs inside
     * flatMap, so a null params shows up as a stream error.
     */
    override fun buildUseCaseObservable(params: PagesUseCaseParams?): Observable<List<LocalWatchLaterModel>> {
        return mRunner.fromVersion()
            .flatMap { versionData ->
                mUserRepository.getQueue(
                    versionData.first,
                    1,
                    mPerfSettingsController.getPageSize(params!!.block, 100, false)
                )
            }
            .map { data -> data.map { LocalWatchLaterModel(it) } }
    }

}
