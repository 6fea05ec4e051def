/*
 * Loads a page through the repository and falls back to a cache-only request when the requested
 * load yields nothing, emitting each usable page as it arrives. Results are filtered and checked
 * on one single-threaded scheduler. Unusable cache results are dropped, and a cache result that
 * arrives after a network one is ignored. Network pages without blocks fail, and blocks from three
 * site sections are removed. Each emitted page is remembered under the requested id, where getPage
 * reads it until clearData removes it.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.models.Page
import ru.valvonex.pages.PageId
import ru.valvonex.pages.repository.PageRepository
import ru.valvonex.utils.Tracer

@BasePresenterScope
class PageInteractor @Inject constructor(private val mRepository: PageRepository) {
    /**
     * Holds the last page emitted for each requested id. A later emission for the same id
     * overwrites an earlier one, so a network page replaces a cached one shown before it.
     */
    val mCachedPages = ConcurrentHashMap<PageId, Page?>()

    /**
     * One call can emit several pages, for instance a cache page and then a network page. Failures
     * such as the empty-blocks check arrive through onError.
     */
    fun load(loadType: LoadType, parameters: Parameters): Observable<Page> {
        Tracer.logCallStack(
            "Load: " + PageInteractor::class.java.name,
            loadType.name
        )
        // A separate flag for every load, so this load's cached page can be shown until a network
        // page arrives.
        var cacheIsActual = false

        // Carries the caller's load type and every request field.
        val offlineParameters: PageRepository.Parameters =
            PageRepository.Parameters(
                loadType, parameters.pageId.id, parameters.width, parameters.searchQuery,
                restrict = parameters.restrict,
                personType = parameters.personType,
                useAgeRestriction = parameters.useAgeRestriction,
                showError = parameters.showError,
                requestParams = parameters.requestParams
            )
        // Uses the same request fields but forces ONLY_FROM_CACHE for the fallback request.
        val cacheParameters: PageRepository.Parameters =
            PageRepository.Parameters(
                LoadType.ONLY_FROM_CACHE, offlineParameters.id, offlineParameters.width,
                offlineParameters.query, offlineParameters.restrict, offlineParameters.personType,
                offlineParameters.useAgeRestriction, offlineParameters.showError,
                offlineParameters.requestParams
            )

        var observable = mRepository.request(offlineParameters)

        val observableFromCache = mRepository.request(cacheParameters)

        // The cache request is subscribed only if the first request completes without emitting
        // anything.
        observable = observable.switchIfEmpty(observableFromCache)

        // From here on every step runs on the single scheduler, so the cacheIsActual flag is read
        // and written from one thread, in arrival order.
        observable = observable
            .compose(RxUtils.betterErrorStackTrace())
            .observeOn(Schedulers.single())
            .filter { it.notEmpty() }
            .filter { resultPage ->
                if (resultPage.fromCache()) {
                    // A cache result counts only if it has a page with a block array. Network
                    // results pass this filter and meet the stricter check below.
                    val page = resultPage.get()
                    return@filter page != null && page.blocks != null
                } else {
                    return@filter true
                }
            }
            .filter { resultPage ->
                // Не показываем данные из кэша, если уже получены данные из сети
                !resultPage.fromCache() || !cacheIsActual
            }
            .doOnNext { resultPage -> cacheIsActual = !resultPage.fromCache() }
            .doOnNext { resultPage ->
                val page = resultPage.get()
                // Only network pages are checked. A page with null or empty blocks throws, which
                // ends the stream with an error. Pages whose ids are SearchStart,
                // CatalogTvChannels or InfinityPage are exempt.
                if (!resultPage.fromCache() && page != null) {
                    val pageId = page.id
                    if (pageId != PageId.SearchStart.id
                        && pageId != PageId.CatalogTvChannels.id
                        && pageId != PageId.InfinityPage.id
                    ) {
                        if (page.blocks == null || page.blocks.isNullOrEmpty()) {
                            throw ApiException("Empty blocks error")
                        }
                    }
                }
            }
            .doOnNext { resultPage ->
                val page = resultPage.get()
                if (page != null) {
                    val blocks = page.blocks
                    if (blocks != null) {
                        // Убираем блоки разделов сайта 387, 498 и 499
                        val filteredBlocks = blocks.toMutableList()
                        // The loop walks the original array and removes from the copy, so removals
                        // do not disturb the iteration.
                        for (block in blocks) {
                            val requestParams = block.request_params
                            val siteSection = if (requestParams != null) {
                                // The value is parsed as a double and then truncated, so 498.0
                                // gives 498. A missing key or a non-numeric value gives 0, and a
                                // block with no request params gets null; neither case is removed.
                                requestParams.getOrDefault("site_section", "0").toDoubleOrNull()?.toInt() ?: 0
                            } else {
                                null
                            }
                            if (siteSection == 387 || siteSection == 498 || siteSection == 499) {
                                filteredBlocks.remove(block)
                            }
                        }
                        // The page is changed in place, so the page stored in the cache below is
                        // the filtered one.
                        page.blocks = filteredBlocks.toTypedArray()
                    }
                }
            }

        // Pages are stored under the requested id, not under page.id, and only pages that pass
        // every step above are stored.
        return observable
            .compose(RxUtils.closeObservableForErrorIfNoDataInCacheRx<Page>())
            .doOnNext { page -> mCachedPages[parameters.pageId] = page }
    }

    /** The page last loaded under [pageId]; null before its first load or after clearData. */
    fun getPage(pageId: PageId): Page? = mCachedPages[pageId]

    /** Forgets the page last loaded under [pageId], so that nothing reads it until the next load. */
    fun clearData(pageId: PageId) {
        mCachedPages.remove(pageId)
    }

    /**
     * By default the width is 3 and errors are shown, with no age restriction, query, restrict
     * string or extra request params.
     */
    data class Parameters(
        val pageId: PageId,
        val width: Int = 3,
        val useAgeRestriction: Boolean = false,
        val searchQuery: String? = null,
        val personType: Int = 0,
        val showError: Boolean = true,
        val requestParams: Map<String, String>? = null,
        val isExtendMetaForCompilations: Boolean = false,
        val restrict: String? = null,
    ) {
        /** The search screens' order: the age restriction string comes third. */
        constructor(
            pageId: PageId,
            width: Int,
            restrict: String?,
            useAgeRestriction: Boolean = false,
            searchQuery: String? = null,
            personType: Int = 0,
            requestParams: Map<String, String>? = null,
        ) : this(
            pageId, width, useAgeRestriction, searchQuery, personType,
            requestParams = requestParams, restrict = restrict,
        )
    }

    companion object
}
