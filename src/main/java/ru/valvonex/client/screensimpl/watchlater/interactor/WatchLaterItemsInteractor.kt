/*
 * Loads the watch-later queue in pages of DEFAULT_LIMIT items and keeps the accumulated list in
 * state inherited from BaseItemsInteractor (mContents, mCurrentPage, mIsLastPageLoaded).
 * doBusinessLogic picks one of three paths from Parameters: remove items at given positions,
 * reload every page loaded so far, or fetch the page at mCurrentPage. Every path ends by emitting
 * getAll(). The loading paths also queue each page's poster URLs in the Prefetcher. The from and
 * to properties turn mCurrentPage into the range for both fetching and removal.
 */
package ru.valvonex.client.screensimpl.watchlater.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import javax.inject.Inject
import ru.valvonex.appcore.entity.WatchLaterController
import ru.valvonex.appcore.interactor.BaseItemsInteractor
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.MathUtils

@BasePresenterScope
class WatchLaterItemsInteractor @Inject constructor(private val mWatchLaterController: WatchLaterController, private val mPrefetcher: Prefetcher) : BaseItemsInteractor<UserlistContent>(UserlistContent::class.java), Interactor<Array<UserlistContent>, WatchLaterItemsInteractor.Parameters> {

    /**
     * A non-empty mExcludedPositions takes priority over isReloadAll. A null or empty array falls
     * through to the reload or single-page path.
     */
    data class Parameters(val isReloadAll: Boolean, val mExcludedPositions: IntArray?)

    override fun doBusinessLogic(parameters: Parameters): Observable<Array<UserlistContent>> {
        /**
         * Removal wins even when isReloadAll is also set.
         */
        return if (!ArrayUtils.isEmpty(parameters.mExcludedPositions)) {
            ObservableFromCallable {
                remove(parameters.mExcludedPositions) { item ->
                    val content = item as UserlistContent
                    // Each removed item is also removed from the server queue, using the range of
                    // the current page.
                    mWatchLaterController.removeFromQueue(content.id, from, to, content.isVideo)
                }
            }.map {
                getAll()
            }
        } else if (parameters.isReloadAll) {
            // Reload every page loaded so far and rebuild the list from scratch
            Observable.zip(
                Observable.range(0, if (mContents.isEmpty()) 1 else MathUtils.divideAndCeil(mContents.size, DEFAULT_LIMIT))
                    .map {
                        // The page count is ceil(size / 20), so 45 items give pages 0..2, covering
                        // 0-19, 20-39 and 40-59. An empty list still fetches page 0. mCurrentPage
                        // is set before from and to read it.
                        mCurrentPage = it
                        mWatchLaterController
                            .getQueue(from, to, null, LoadType.FROM_CACHE_AND_SERVER)
                            .compose(RxUtils.betterErrorStackTrace())
                            .map { it.get() ?: emptyArray() }
                    }
                    .blockingIterable()
            ) {
                // State is reset only in the combiner, after every page has arrived. The old list
                // is then replaced in one step, and pages are re-added from page 0.
                mCurrentPage = 0
                mIsLastPageLoaded = false
                mContents = emptyList()

                it.forEach {
                    // The combiner receives untyped page results, so each one is cast back before
                    // adding.
                    val contents = it as Array<UserlistContent>
                    add(contents)
                    mPrefetcher.enque(PosterUtils.getContentPosterUrls(contents))
                }
            }
                .map {
                    getAll()
                }
        } else {
            // A null result becomes an empty page, which add() receives like any other page.
            mWatchLaterController
                .getQueue(from, to, null, LoadType.FROM_CACHE_AND_SERVER)
                .compose(RxUtils.betterErrorStackTrace())
                .map { it.get() ?: emptyArray() }
                .doOnNext { add(it) }
                .doOnNext { mPrefetcher.enque(PosterUtils.getContentPosterUrls(it)) }
                .map { getAll() }
        }
    }

    /**
     * The range is inclusive: page 2 gives from = 40 and to = 59.
     */
    private val from: Int
        get() = mCurrentPage * DEFAULT_LIMIT

    private val to: Int
        get() = (mCurrentPage + 1) * DEFAULT_LIMIT - 1

    /**
     * Items are identified by their id.
     */
    override fun itemUniqKey(content: UserlistContent): Any {
        return content.id
    }

    companion object {
        private const val DEFAULT_LIMIT = 20
    }
}
