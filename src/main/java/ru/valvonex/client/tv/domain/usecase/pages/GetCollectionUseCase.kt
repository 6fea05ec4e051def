/*
 * Pages through a collection's contents, keeping the loaded collection and the paging position in
 * volatile fields so that each call continues from where the last one stopped. Each call gets the
 * version data from the runner first. While no collection is held, it creates one, either by
 * zipping the collection info with a page or by wrapping a bare info that holds only the id; after
 * that, each call appends a page to the held collection. mIsLoading blocks overlapping loads and
 * mCanLoadElse blocks loading past a short page; in both cases the call returns a stream that
 * never emits.
 */
package ru.valvonex.client.tv.domain.usecase.pages

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.client.tv.presentation.model.common.LocalCollectionInfo
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Filter
import ru.valvonex.models.version.VersionData

class GetCollectionUseCase @Inject constructor(
        private val mContentRepository: ContentRepository,
        private val mRunner: VersionInfoProvider.Runner
) : UseCase<LocalCollectionInfo, GetCollectionUseCase.Params>() {
    /**
     * True from the subscription to a page load until that load terminates or is disposed; while
     * it is true, every new call returns a stream that never emits.
     */
    @Volatile
    var mIsLoading = false
    /**
     * Starts at 0, so the first plain load requests page 0 and a following loadMore call requests
     * page 1.
     */
    @Volatile
    var mLastLoadedPage = 0
    /**
     * Becomes false once a page returns fewer items than pageSize; for example, with pageSize 20,
     * a page of 13 items stops all later loadMore calls.
     */
    @Volatile
    var mCanLoadElse = true
    /**
     * While this is null, the create paths run; once it is set, every load appends to this same
     * object.
     */
    @Volatile
    var mCollectionInfo: LocalCollectionInfo? = null

    /**
     * Starts paging over from the first page (e.g. for a new filter); the collection info is
     * kept, but the contents loaded so far are dropped.
     */
    fun reset() {
        // Contents are cleared on the existing object, so any holder of a previously emitted info
        // sees it emptied.
        mCollectionInfo?.mContents = null
        mCanLoadElse = true
        mIsLoading = false
        mLastLoadedPage = 0
    }
    /**
     * loadMore asks for the page after mLastLoadedPage; isNeedLoadCollectionInfo matters only
     * while no collection info is held.
     */
    class Params(val collectionId: Int,
                 val pageSize: Int,
                 val extendParams: Map<String, String>?,
                 val loadMore: Boolean,
                 val isNeedLoadCollectionInfo: Boolean,
                 val filter: Filter?)

    override fun buildUseCaseObservable(params: Params?): Observable<LocalCollectionInfo> {
        params!!
        val result: Observable<*>
        // Nothing is emitted while a page is loading or when no further page can be loaded
        if (params.loadMore && !mCanLoadElse || mIsLoading) {
            // never() neither emits, completes nor fails, so subscribers wait and no state is
            // touched.
            result = Observable.never<Any?>()
        } else {
            // Without loadMore, the last loaded page number is requested again, for example 0
            // right after reset or 3 after page 3 was loaded.
            val needLoadPage = if (params.loadMore) mLastLoadedPage + 1 else mLastLoadedPage
            result = mRunner.fromVersion()
                    .flatMap { response: VersionData ->
                        if (mCollectionInfo == null) {
                            // On each path, mIsLoading is set on subscribe and cleared on
                            // completion, error or dispose.
                            if (params.isNeedLoadCollectionInfo) {
                                val loadCollectionInfoRx: Observable<*> = mContentRepository.loadCollectionInfoWithBranding(
                                        params.collectionId, response.first)
                                val loadPageRx: Observable<*> = mContentRepository.loadCollectionPage(
                                        params.collectionId, params.extendParams, needLoadPage,
                                        params.pageSize, response.first, params.filter
                                )
                                // zip waits for both the info and the page; if either fails, the
                                // combined stream fails before the combining function runs, so no
                                // paging state changes.
                                return@flatMap Observable.zip(loadCollectionInfoRx,loadPageRx) { collectionInfo, cnts ->
                                    val contents = cnts as Array<CardlistContent>
                                    val localCollectionInfo: LocalCollectionInfo?
                                    mLastLoadedPage = needLoadPage
                                    mCanLoadElse = contents.size == params.pageSize
                                    // The new info becomes the held collection that later calls
                                    // append to.
                                    mCollectionInfo = LocalCollectionInfo(collectionInfo as CollectionInfo?)
                                    localCollectionInfo = mCollectionInfo!!
                                    localCollectionInfo.addContent(contents)
                                    localCollectionInfo
                                }
                                    .doOnLifecycle(
                                        {mIsLoading = true},
                                        {},
                                    )
                                    .doOnTerminate({ mIsLoading = false })
                                    .doOnDispose({mIsLoading = false})
                            } else {
                                // Builds a bare info that carries only the collection id; this
                                // path leaves mLastLoadedPage and mCanLoadElse unchanged.
                                return@flatMap mContentRepository.loadCollectionPage(params.collectionId, params.extendParams, needLoadPage, params.pageSize, response.first, params.filter)
                                        .map { cnts: Array<CardlistContent> ->
                                            val collectionInfo = CollectionInfo()
                                            collectionInfo.id = params.collectionId
                                            val localCollectionInfo = LocalCollectionInfo(collectionInfo)
                                            localCollectionInfo.addContent(cnts)
                                            mCollectionInfo = localCollectionInfo
                                            localCollectionInfo
                                        }
                                        .doOnLifecycle(
                                                {mIsLoading = true },
                                                {},
                                                )
                                        .doOnTerminate({mIsLoading = false})
                                        .doOnDispose({mIsLoading = false})
                            }
                        } else {
                            // Appends to the held collection and emits that same object each time,
                            // so its contents grow with every page.
                            return@flatMap mContentRepository.loadCollectionPage(params.collectionId, params.extendParams, needLoadPage,
                                    params.pageSize, response.first, params.filter)
                                    .map { cnts: Array<CardlistContent> ->
                                        mLastLoadedPage = needLoadPage
                                        mCanLoadElse = cnts.size == params.pageSize
                                        mCollectionInfo!!.addContent(cnts)
                                        mCollectionInfo
                                    }
                                    .doOnLifecycle(
                                        {mIsLoading = true},
                                        {},
                                    )
                                    .doOnTerminate({mIsLoading = false})
                                    .doOnDispose({mIsLoading = false})
                        }
                    }
        }
        /**
         * Generic types are erased at runtime, so this cast is unchecked and succeeds for every
         * branch, including never().
         */
        @Suppress("UNCHECKED_CAST")
        return result as Observable<LocalCollectionInfo>
    }
}
