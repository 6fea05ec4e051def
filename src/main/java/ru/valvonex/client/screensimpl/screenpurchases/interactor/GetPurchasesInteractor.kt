/*
 * Loads purchases one page at a time and keeps every loaded page in one growing list. Each
 * doBusinessLogic call requests the page named by the stored token, advances that token from the
 * response and emits the whole accumulated list. Callers should check isLastPageLoaded before
 * requesting again, because the token, list and flag persist across calls.
 */
package ru.valvonex.client.screensimpl.screenpurchases.interactor

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.PurchasesRepository
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.kotlinmodels.sheldon.purchases.response.Purchase

class GetPurchasesInteractor @Inject constructor(
    private val purchasesRepository: PurchasesRepository,
    versionInfoProvider: VersionInfoProvider.Runner
) {

    private var pagingParameters = PagingParameters()

    init {
        // When version info arrives, the paging object is replaced, which resets the token to
        // null.
        versionInfoProvider.withVersion { _, versionInfo ->
            pagingParameters = PagingParameters(versionInfo)
        }
    }
    private val isLastPageLoaded = AtomicBoolean(false)
    private val purchases = mutableListOf<Purchase>()
    fun doBusinessLogic(): Flow<List<Purchase>> {
        return purchasesRepository.getPurchases(
            limit = DEFAULT_PAGE_SIZE,
            pageToken = pagingParameters.pageToken)
            .map { purchasesResponse ->
                val nextPageToken = purchasesResponse?.nextPageToken
                // A null response counts as an empty page.
                val currentPagePurchases = purchasesResponse?.purchases ?: emptyArray()
                if (!isLastPageLoaded.get()) {
                    if (nextPageToken != null) {
                        pagingParameters.pageToken = nextPageToken
                    }
                }
                // For example, 20 items with token "abc" keep paging open, while 12 items, a null
                // token or "end" mark the last page.
                isLastPageLoaded.set(currentPagePurchases.isEmpty()
                        || currentPagePurchases.size < DEFAULT_PAGE_SIZE
                        || nextPageToken == null
                        || nextPageToken == "end")
                purchases.addAll(currentPagePurchases)
                purchases
            }
    }

    fun isLastPageLoaded() : Boolean = isLastPageLoaded.get()

    private class PagingParameters(versionInfo: VersionInfo? = null) {
        @Volatile
        var pageToken: String? = null
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 20
    }
}
