/*
 * Pages through a live search, merging each page into one ordered, de-duplicated result list. When
 * the query changes, doRequest resets paging and results. It then asks the repository for the
 * current item range across six object types and drops expired-cache results. Each page that
 * arrives either advances the range for the next call or marks the last page. The page counter,
 * range, result set and last-page flag persist between calls, and fullClear resets them.
 */
package ru.valvonex.client.screensimpl.vibesearch.interactor

import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils.filterAndMapNotNull
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.flow.VibeSearchRepository
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.utils.ScreenUtils

@BasePresenterScope
class LiveSearchInteractor @Inject constructor(
    private val vibeSearchRepository: VibeSearchRepository,
    private val resourcesWrapper: ResourcesWrapper,
) {
    /**
     * Holds a zero-based page index and the inclusive item range for it; with a page size of 20,
     * page 0 is 0..19.
     */
    private class PageParameters(private val resourcesWrapper: ResourcesWrapper) {
        val mCurrentPage = AtomicInteger(0)

        var from = 0
        var to = 0
        /**
         * Read fresh each time, so from and to keep whatever size was in effect when they were
         * computed.
         */
        val pageSize: Int get() = if (ScreenUtils.isWindowWidth600dp(resourcesWrapper)) 40 else 20

        init {
            from = mCurrentPage.get() * pageSize
            to = from + pageSize - 1
        }

        companion object
    }

    private val pageParameters = PageParameters(resourcesWrapper)
    private var lastQuery: String? = null
    /**
     * Insertion order is kept and elements equal to one already present are not added again, so
     * overlaps between pages show once.
     */
    internal val searchResults = LinkedHashSet<LightAutoComplete>()
    var isLastPageLoaded = false

    fun doRequest(
        query: String,
    ): Flow<Array<LightAutoComplete>> {
        // Also true on the first call, when lastQuery is null, so paging starts from page 0.
        if (lastQuery != query) {
            lastQuery = query
            fullClear()
        }
        // The range is read before the flow runs; onEach below moves it on for the next call.
        val from = pageParameters.from
        val to = pageParameters.to
        val vinsTypes = arrayOf<String?>(
            AutoCompleteObjectType.CONTENT.token,
            AutoCompleteObjectType.PERSON.token,
            AutoCompleteObjectType.TELECAST.token,
            AutoCompleteObjectType.TVCHANNEL.token,
            AutoCompleteObjectType.SEMANTIC_QUERY.token,
            AutoCompleteObjectType.SPORT_BROADCAST.token,
        )
        val searchFlow =
            vibeSearchRepository.liveSearchFlow(query, from, to, vinsTypes)
                .onEachSuccessNotExpired {
                }
                .filter { !it.cacheExpired() }
                .filterAndMapNotNull()
                .onEach { foundElements ->
                    // A short page means there is nothing more to load; otherwise move to the next page
                    if (foundElements.size < pageParameters.pageSize) isLastPageLoaded =
                        true else {
                        // With a page size of 40 and 40 items on page 0, the counter becomes 1, so
                        // the next range is 40..79.
                        pageParameters.from =
                            pageParameters.mCurrentPage.incrementAndGet() * pageParameters.pageSize
                        pageParameters.to =
                            pageParameters.from + pageParameters.pageSize - 1
                    }
                }

        return searchFlow.map {
            // Each emission returns every result gathered for this query so far, not only the new
            // page.
            searchResults.addAll(it)

            searchResults.toTypedArray()
        }
    }

    /**
     * Keeps lastQuery, so a repeat of the same query continues from page 0 without another reset.
     */
    internal fun fullClear() {
        with(pageParameters) {
            with(mCurrentPage) {
                set(0)
                from = get() * pageSize
                to = from + pageSize - 1
            }
        }
        isLastPageLoaded = false
        searchResults.clear()
    }
}

/**
 * Passes every result downstream unchanged and runs block only for successes whose cache has not
 * expired.
 */
inline fun <T> Flow<RequestResult<T>>.onEachSuccessNotExpired(crossinline block: suspend (RequestResult<T>) -> Unit): Flow<RequestResult<T>> {
    return onEach {
        if (it is SuccessResult<*> && !it.cacheExpired())
            block(it)
    }
}
