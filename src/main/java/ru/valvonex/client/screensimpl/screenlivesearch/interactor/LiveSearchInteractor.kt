/*
 * Loads live search results page by page from the repository and merges every page kept so far
 * into one flat array for the screen. Each doBusinessLogic call advances, repeats or resets the
 * page cursor in pageParameters and requests that page's item range. It then records in
 * isLastPageLoaded whether the reply was short and stores the reply under its page index in
 * searchResults. These three fields persist between calls, so calls are meant to run one after
 * another on one instance. Each Result carries the merged array and whether a loading card should
 * follow it.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.interactor

import android.util.SparseArray

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenlivesearch.LiveSearchRepository
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.MathUtils

@BasePresenterScope
class LiveSearchInteractor @Inject constructor(
    private val liveSearchRepository: LiveSearchRepository,
    private val prefetcher: Prefetcher,
) : Interactor<LiveSearchInteractor.Result, LiveSearchInteractor.Parameters> {

    internal var pageParameters: PageParameters? = null
    internal var isLastPageLoaded = false
    internal val searchResults = SparseArray<List<LightAutoComplete>>()

    data class Parameters(
        val query: String,
        val isReloadAll: Boolean,
    )

    data class Result(
        val liveSearchResults: Array<LightAutoComplete>,
        val appendPreloading: Boolean,
    )

    /**
     * Maps a page index to an inclusive item range; for example, page 2 gives from 40 and to 59.
     */
    internal class PageParameters(val page: Int) {

        var from: Int = page * PAGE_SIZE_LIVE_SEARCH

        val to: Int = from + PAGE_SIZE_LIVE_SEARCH - 1

        companion object {
            const val PAGE_SIZE_LIVE_SEARCH = 20
        }
    }

    override fun doBusinessLogic(parameters: Parameters): Observable<Result> {
        // Only the first call starts at page 0 and clears the end flag.
        if (pageParameters == null) {
            pageParameters = PageParameters(0)
            isLastPageLoaded = false
        } else {
            pageParameters = if (parameters.isReloadAll) {
                // A reload requests everything from 0 to the end of the current page, so page 2
                // asks for 0..59 and one reply refills every loaded page.
                PageParameters(pageParameters!!.page).apply { from = 0 }
            } else if (isLastPageLoaded) {
                // After a short page, the same page is requested again instead of moving past the
                // end.
                PageParameters(pageParameters!!.page)
            } else {
                PageParameters(pageParameters!!.page + 1)
            }
        }

        return liveSearchRepository
            .request(LiveSearchRepository.Parameters(
                parameters.query,
                pageParameters!!.from,
                pageParameters!!.to,
                true
            ))
            // The repository passes on only successful results; their arrays go on.
            .compose(RxUtils.applyRxUtil())
            .compose(RxUtils.applySchedulerIo())
            .doOnNext {
                // A reply shorter than the requested from..to range marks the end, and
                // appendPreloading becomes false.
                isLastPageLoaded = it.size < pageParameters!!.to - pageParameters!!.from + 1
            }
            .map {
                if (parameters.isReloadAll) {
                    searchResults.clear()
                    // The reply is split back into 20-item pages, so 45 items give 3 pages and an
                    // empty reply gives one empty page.
                    val pages = if (it.isEmpty()) 1 else MathUtils.divideAndCeil(it.size, PageParameters.PAGE_SIZE_LIVE_SEARCH)
                    for (i in pages until searchResults.size()) {
                        searchResults.removeAt(i)
                    }

                    for (i in 0 until pages) {
                        searchResults.put(i, ArrayUtils.asModifiableList(ArrayUtils.getSubArrayForPage(i, it)))
                    }
                } else {
                    // An append replaces any earlier reply stored for the same page.
                    searchResults.put(pageParameters!!.page, ArrayUtils.asModifiableList(it))
                }
                transformSearchResults(searchResults)
            }
            // results are distinct by the ids of their items
            .distinct { results ->
                var hash = 1
                for (result in results) {
                    // Order matters here: ids [1,2] hash to 994, while [2,1] hash to 1024.
                    hash = 31 * hash + result.id
                }
                hash
            }
            .doOnNext { prefetcher.enque(PosterUtils.getLiveSearchPosterUrls(it)) }
            .map { Result(it, !isLastPageLoaded) }
    }

    companion object {

        /**
         * Concatenates the pages in ascending key order, which SparseArray keeps for valueAt, and
         * skips null pages.
         */
        internal fun transformSearchResults(searchResults: SparseArray<List<LightAutoComplete>>): Array<LightAutoComplete> {
            val acs = ArrayList<LightAutoComplete>()
            for (i in 0 until searchResults.size()) {
                val pageRs = searchResults.valueAt(i)
                if (pageRs != null) {
                    for (p in pageRs) {
                        acs.add(p)
                    }
                }
            }
            return acs.toTypedArray()
        }
    }
}
