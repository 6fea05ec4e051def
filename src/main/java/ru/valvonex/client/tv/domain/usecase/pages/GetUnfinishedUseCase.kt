/*
 * Loads the user's last-watched list for one page block as an Rx stream. The version data from the
 * runner is fetched first. Its first element and a page size worked out for the block are then
 * passed to the user repository. Each returned item is wrapped in a LocalLastWatchedModel, in a
 * list sized to match.
 */
package ru.valvonex.client.tv.domain.usecase.pages

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.client.tv.presentation.model.common.LocalLastWatchedModel
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.UserRepository
import javax.inject.Inject

class GetUnfinishedUseCase @Inject constructor(
    val mUserRepository: UserRepository,
    private val mRunner: VersionInfoProvider.Runner,
    private val mPerfSettingsController: PerfSettingsController,
) : UseCase<List<LocalLastWatchedModel>, PagesUseCaseParams>() {

    override fun buildUseCaseObservable(aParams: PagesUseCaseParams?): Observable<List<LocalLastWatchedModel>> {
        // A null params throws right here, at build time, before any request starts, because the
        // block is read from it below.
        aParams!!
        return mRunner.fromVersion()
            .flatMap { appData ->
                mUserRepository.getLastWatched(
                    appData.first,
                    mPerfSettingsController.getPageSize(aParams.block, 100, false)
                )
                    .map { videos ->
                        videos.mapTo(ArrayList<LocalLastWatchedModel>(videos.size)) { LocalLastWatchedModel(it) }
                    }
            }
    }
}
