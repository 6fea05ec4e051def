/*
 * Runs a paged live search and emits the combined results. Each call picks a page window, requests
 * it from the repository and stores the response in a SparseArray keyed by page number. It then
 * flattens the pages into one array and emits it with a flag saying whether more pages can be
 * appended. The state survives between calls: the first call loads page 0, later calls move
 * forward one page until the last page is reached, and a reload fetches from index 0. Arrays whose
 * id sequence already appeared in the stream are dropped, and the poster URLs of each emitted
 * array are queued for prefetch.
 */
package ru.valvonex.client.screensimpl.searchcatalog.interactor

import android.util.SparseArray

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.searchcatalog.repository.LiveSearchRepository
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.MathUtils

@BasePresenterScope
class LiveSearchInteractor @Inject constructor(
    val liveSearchRepository: LiveSearchRepository,
    private val prefetcher: Prefetcher
) : Interactor<LiveSearchInteractor.Result, LiveSearchInteractor.Parameters> {
    /**
     * Pages loaded so far, keyed by page number and read in ascending key order by
     * transformSearchResults.
     */
    internal val searchResults = SparseArray<List<LightAutoComplete>>()
    internal var isLastPageLoaded: Boolean = false
    internal var pageParameters: PageParameters? = null

    /**
     * Inclusive item window for a page: page 2 gives from 40 and to 59. The from field is mutable
     * so that a reload can widen the window down to 0.
     */
    internal class PageParameters(val page: Int) {
        var from = PAGINATION_PAGE_SIZE * page
        val to = from + PAGINATION_PAGE_SIZE - 1
    }

    data class Parameters(
        val query: String,
        val isReloadAll: Boolean
    )

    data class Result(
        val liveSearchResults: Array<LightAutoComplete>,
        val appendPreloading: Boolean
    )

    override fun doBusinessLogic(params: Parameters): Observable<Result> {
        pageParameters =
            if (pageParameters == null) {
                // A fresh paging session starts with no last page seen.
                isLastPageLoaded = false
                PageParameters(0)
            } else {
                val newParameters = if (params.isReloadAll) {
                    // A reload keeps the current page but starts at 0. On page 2 this requests
                    // 0..59, fetching everything loaded so far in one call.
                    PageParameters(pageParameters!!.page).apply { from = 0 }
                } else {
                    if (isLastPageLoaded) {
                        // Once the last page is reached, the same page is requested again instead
                        // of moving past it.
                        PageParameters(pageParameters!!.page)
                    } else {
                        PageParameters(pageParameters!!.page + 1)
                    }
                }
                newParameters
            }

        /**
         * A response shorter than the requested from..to range marks the last page, which turns
         * appendPreloading off and stops page advancing.
         */
        return liveSearchRepository
            .request(
                parameters = LiveSearchRepository
                    .Parameters(
                        query = params.query,
                        from = pageParameters!!.from,
                        to = pageParameters!!.to,
                        fake = true
                    )
            )
            .compose(RxUtils.applyRxUtil())
            .doOnNext { liveSearchResults ->
                isLastPageLoaded = liveSearchResults.count() < pageParameters!!.to - pageParameters!!.from + 1
            }.map { liveSearchResults ->
                if (params.isReloadAll) {
                    searchResults.clear()

                    // The reload response is split into pages of 20: 45 items give ceil(45/20) = 3
                    // pages. An empty response still counts as one page, so page 0 is stored
                    // empty.
                    val pagesNum: Int =
                        if (liveSearchResults.isEmpty()) 1
                        else MathUtils.divideAndCeil(liveSearchResults.size, PAGINATION_PAGE_SIZE)

                    val pagesResultsSize = searchResults.size() - pagesNum
                    for (pageNumberRemove in pagesNum until pagesNum + pagesResultsSize) {
                        searchResults.removeAt(pageNumberRemove)
                    }

                    // Each slice is stored under its own page number, rebuilding the map from page
                    // 0 upwards.
                    for (pageNumberInsert in 0 until pagesNum) {
                        val rs =
                            ArrayUtils.asModifiableList(
                                ArrayUtils.getSubArrayForPage(pageNumberInsert, liveSearchResults)
                            )
                        searchResults.put(pageNumberInsert, rs)
                    }
                } else {
                    // SparseArray.put replaces any entry already stored for this page, so asking
                    // for the last page again does not duplicate its items.
                    searchResults.put(pageParameters!!.page, ArrayUtils.asModifiableList(liveSearchResults))
                }

                transformSearchResults(searchResults)
            }
            // results are considered equal when they contain the same ids in the same order
            .distinct { results -> results.fold(1) { hash, complete -> hash * 31 + complete.id } }
            .doOnNext {
                val liveSearchPosterUrls = PosterUtils.getLiveSearchPosterUrls(it)
                prefetcher.enque(liveSearchPosterUrls)
            }.map {
                // More pages can be appended until a short response has marked the last page.
                Result(
                    liveSearchResults = it,
                    appendPreloading = !isLastPageLoaded
                )
            }
    }

    companion object {

        /**
         * Used both as the size of the request window and as the slice size when a reload response
         * is split.
         */
        private const val PAGINATION_PAGE_SIZE = 20

        /**
         * valueAt walks the keys in ascending order, so page 0's items come first. Null pages are
         * skipped.
         */
        internal fun transformSearchResults(searchResults: SparseArray<List<LightAutoComplete>>): Array<LightAutoComplete> {
            val results = ArrayList<LightAutoComplete>()
            for (i in 0 until searchResults.size()) {
                val page = searchResults.valueAt(i) ?: continue
                results.addAll(page)
            }
            return results.toTypedArray()
        }
    }
}
