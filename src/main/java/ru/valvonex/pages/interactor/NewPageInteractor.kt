/*
 * Loads pages through NewPageRepository as an RxJava stream and keeps the last loaded Page for
 * each PageId in memory. If the first request completes without items, load falls back to a
 * cache-only request. It then drops results that are not successes, fails on fresh non-empty pages
 * that have no blocks, and stores each emitted page. The getters and hasResult read only that map,
 * so they return null or false until load has emitted for that id; clearData removes one id or all
 * of them.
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
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.pages.Block
import ru.valvonex.models.Page
import ru.valvonex.pages.PageId
import ru.valvonex.pages.repository.NewPageRepository
import ru.valvonex.utils.Tracer

@BasePresenterScope
class NewPageInteractor @Inject constructor(
    private val mRepository: NewPageRepository
) {
    /**
     * Keyed by the PageId passed to load, not by the returned page's id; each new emission
     * replaces the previous entry.
     */
    private val mCachedPages = ConcurrentHashMap<PageId, Page>()

    fun load(loadType: LoadType, parameters: Parameters): Observable<Page> {
        Tracer.logCallStack("Load: " + javaClass.name, loadType.name)
        val pageId = parameters.pageId.id
        val width = parameters.width
        val restrict = parameters.restrict
        val useAgeRestriction = parameters.useAgeRestriction
        val searchQuery = parameters.searchQuery
        val personType = parameters.personType
        val requestParams = parameters.requestParams
        val requestParameters = NewPageRepository.Parameters(
            loadType, pageId, width,
            searchQuery, restrict, personType, useAgeRestriction, requestParams
        )
        // Same request as above, forced to LoadType.ONLY_FROM_CACHE.
        val localParameters = requestParameters.copy(loadType = LoadType.ONLY_FROM_CACHE)
        // The cache-only request runs only if the first request completes without emitting; after
        // that, results that are not SuccessResult are dropped rather than raised as errors, and
        // handling moves to Schedulers.single().
        return mRepository
            .request(requestParameters)
            .compose(RxUtils.betterErrorStackTrace())
            .switchIfEmpty(
                mRepository.request(localParameters)
                    .compose(RxUtils.betterErrorStackTrace<RequestResult<Page>>())
            )
            .observeOn(Schedulers.single())
            .filter { result -> result is SuccessResult<*> }
            .doOnNext { result: RequestResult<Page> ->
                if (!result.fromCache() && result.notEmpty() && result.get()!!.id != PageId.SearchStart.id && result.get()!!.id != PageId.CatalogTvChannels.id) {
                    // Reached only for fresh, non-empty results whose page is neither SearchStart
                    // nor CatalogTvChannels; such a page must have at least one block, otherwise
                    // the stream fails with ApiException and nothing is cached.
                    val blocks = result.get()!!.blocks
                    if (blocks == null || blocks.isEmpty()) {
                        throw ApiException("Empty blocks error")
                    }
                }
            }
            .map { result: RequestResult<Page> -> result.get() }
            .doOnNext { page: Page -> mCachedPages[parameters.pageId] = page }
    }

    fun getPage(pageId: PageId): Page? {
        return mCachedPages[pageId]
    }

    fun getBlocks(pageId: PageId): Array<Block>? {
        val page = mCachedPages[pageId]
        return page?.blocks
    }

    fun getBlock(pageId: PageId, index: Int): Block? {
        val page = mCachedPages[pageId]
        if (page != null) {
            val blocks = page.blocks
            if (blocks != null) {
                // An out-of-range index gives null instead of throwing.
                return blocks.getOrNull(index)
            }
        }
        return null
    }

    fun hasResult(pageId: PageId): Boolean {
        return getBlocks(pageId) != null
    }

    fun clearData(pageId: PageId) {
        mCachedPages.remove(pageId)
    }

    fun clearData() {
        mCachedPages.clear()
    }

    /**
     * width defaults to 3 and personType to 0; the repository receives pageId's id, while the
     * PageId itself is the cache key.
     */
    data class Parameters(
        val pageId: PageId,
        val width: Int = 3,
        val restrict: String?,
        val useAgeRestriction: Boolean = false,
        val searchQuery: String? = null,
        val personType: Int = 0,
        val requestParams: Map<String, String>? = null
    )

    companion object {
    }
}
