/*
 * Loads one collection page: each version value is flat-mapped into a load request for the
 * collection id, and the returned content is added to a new LocalCollectionInfo whose collection
 * holds only that id.
 */
package ru.valvonex.client.tv.domain.usecase.pages

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.client.tv.presentation.model.common.LocalCollectionInfo
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.pages.Block

class GetPagesCollectionUseCase @Inject constructor(
    private val mContentRepository: ContentRepository,
    private val mRunner: VersionInfoProvider.Runner,
    private val mPerfSettingsController: PerfSettingsController,
) : UseCase<LocalCollectionInfo, GetPagesCollectionUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<LocalCollectionInfo> {
        // The request passes 0 and a trailing null as fixed arguments. The caller's pageSize is
        // only the fallback for the page-size lookup on the block, so the size actually requested
        // may differ.
        return mRunner.fromVersion()
            .flatMap { versionData ->
                mContentRepository.loadCollectionPage(
                    params!!.collectionId,
                    params.extendParams,
                    0,
                    mPerfSettingsController.getPageSize(params.block, params.pageSize, false),
                    versionData.first, null
                )
            }
            .map { data ->
                val collectionInfo = LocalCollectionInfo(CollectionInfo().apply { id = params!!.collectionId })
                // A fresh info object is created for every emission, so no content is shared
                // between successive results.
                collectionInfo.addContent(data)
                collectionInfo
            }
    }

    /**
     * Describes one collection request: the collection id, a fallback page size, optional extended
     * parameters forwarded to the repository unchanged, and the block used for the page-size
     * lookup.
     */
    class Params(val collectionId: Int, val pageSize: Int, val extendParams: Map<String, String>?, val block: Block)
}
