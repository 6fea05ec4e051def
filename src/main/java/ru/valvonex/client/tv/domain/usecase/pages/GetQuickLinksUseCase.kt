/*
 * Loads a block's collections as a list of CollectionInfo. Version data is fetched first.
 * loadCollections then gets the block's extendsParams, 0, a size from PerfSettingsController for
 * the block (called with 100 and false), and the version's first value. The returned array is
 * copied into a list before it is emitted.
 */
package ru.valvonex.client.tv.domain.usecase.pages

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.version.VersionData

class GetQuickLinksUseCase @Inject constructor(
        private val mRunner: VersionInfoProvider.Runner,
        private val mContentRepository: ContentRepository,
        private val mPerfSettingsController: PerfSettingsController) : UseCase<List<CollectionInfo>, PagesUseCaseParams>() {

    override fun buildUseCaseObservable(useCaseParams: PagesUseCaseParams?): Observable<List<CollectionInfo>> {
        val params = useCaseParams as PagesUseCaseParams
        return mRunner.fromVersion()
                .flatMap { data: VersionData ->
                    mContentRepository.loadCollections(params.extendsParams, 0,
                            mPerfSettingsController.getPageSize(params.block, 100, false), data.first)
                            .map { it.toList() }
                }
    }
}
