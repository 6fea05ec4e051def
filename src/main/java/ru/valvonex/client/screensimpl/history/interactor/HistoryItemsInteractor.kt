/*
 * Loads watch history in pages of twenty, keeps the accumulated items in the base class and
 * returns the whole list after each call. A call takes one of three paths. It removes the items at
 * the excluded positions and reports each removal to the controller. Otherwise it reloads every
 * page fetched so far and rebuilds the list, or it fetches the page at mCurrentPage and appends
 * it. Poster URLs of fetched items are queued for prefetching. fromPosition and toPosition read
 * mCurrentPage, so it must be set before either is used.
 */
package ru.valvonex.client.screensimpl.history.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.WatchHistoryController
import ru.valvonex.appcore.interactor.BaseItemsInteractor
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.MathUtils

@BasePresenterScope
class HistoryItemsInteractor @Inject constructor(
    val mWatchHistoryController: WatchHistoryController,
    val mPrefetcher: Prefetcher
) : BaseItemsInteractor<WatchHistoryContent>(WatchHistoryContent::class.java), Interactor<Array<WatchHistoryContent>, HistoryItemsInteractor.Parameters?> {

    companion object {
        private const val PARTIAL_LOAD_COUNT = 20
    }

    data class Parameters(
        val isReloadAll: Boolean,
        val mExcludedPositions: IntArray?
    )

    /**
     * The page range is inclusive, so page 2 gives positions 40 to 59.
     */
    val fromPosition: Int
        get() = mCurrentPage * PARTIAL_LOAD_COUNT

    val toPosition: Int
        get() = ((mCurrentPage + 1) * PARTIAL_LOAD_COUNT - 1)

    override fun doBusinessLogic(parameters: Parameters?): Observable<Array<WatchHistoryContent>> {

        return if (!ArrayUtils.isEmpty(parameters?.mExcludedPositions)) {
            Observable.fromCallable {
                // Each removed item is reported to the controller together with the current page's
                // range.
                remove(parameters!!.mExcludedPositions) { removed ->
                    val content = removed as WatchHistoryContent
                    val id = content.id
                    // A compilationId other than -1 makes the removal a compilation removal.
                    val isCompilation = content.compilationId != -1
                    mWatchHistoryController.removeFromWatchHistory(id, fromPosition, toPosition, isCompilation)
                }
            }.map { getAll() }
        } else if (parameters!!.isReloadAll) {
            // With 45 items held this is ceil(45/20) = 3 pages, and an empty list still reloads
            // page 0.
            val pageCount = if (mContents.isEmpty()) 1 else MathUtils.divideAndCeil(mContents.size, PARTIAL_LOAD_COUNT)
            // Reload every page loaded so far and rebuild the list from the results
            Observable.zip(Observable.range(0, pageCount).map { page ->
                mCurrentPage = page
                mWatchHistoryController.getWatchHistory(fromPosition, toPosition)
            }.blockingIterable()
            ) { pages ->
                resetToDefault()
                for (pageContents in pages!!) {
                    val contents = pageContents as Array<WatchHistoryContent>
                    add(contents)
                    val contentPosterUrls: Array<out String?>? = PosterUtils.getContentPosterUrls(contents)
                    mPrefetcher.enque(contentPosterUrls)
                }
            }.map { getAll() }
        } else {
            // This path fetches the current page and does not advance mCurrentPage.
            mWatchHistoryController.getWatchHistory(fromPosition, toPosition)
                .doOnNext { objects -> add(objects) }
                .doOnNext { objects ->
                    val contentPosterUrls: Array<out String?>? = PosterUtils.getContentPosterUrls(objects)
                    mPrefetcher.enque(contentPosterUrls)
                }.map { getAll() }
        }
    }


    /**
     * Items are identified by content id.
     */
    override fun itemUniqKey(item: WatchHistoryContent): Any? {
        val content: WatchHistoryContent = item
        return content.id
    }
}
