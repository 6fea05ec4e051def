/*
 * Loads the user's purchases page by page from BillingRepository and gathers them into one list
 * that keeps growing. The paging window is read when doBusinessLogic is called, but it only moves
 * forward inside map, when the flow is collected. Each page is filtered, deduplicated and given
 * fallback product options, then appended to the shared list. Every emission returns that whole
 * list.
 */
package ru.valvonex.client.screens.interactor

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.PurchasedSeason

class GetPurchasesInteractor @Inject constructor(private val mBillingRepository: BillingRepository) : FlowInteractor<Void?, List<IContent>> {

    /**
     * Holds the paging window; map moves it forward, and the next doBusinessLogic call reads it.
     */
    private val mPagingParameters = PagingParameters()
    val mIsLastPageLoaded = AtomicBoolean(false)

    /**
     * Holds every page loaded so far; nothing here removes items.
     */
    private val mPurchases: MutableList<IContent> = Collections.synchronizedList(ArrayList<IContent>())

    /** The next page; the interactor takes no parameters. */
    fun doBusinessLogic(): Flow<List<IContent>> = doBusinessLogic(null)

    /**
     * Calling twice before collecting the first flow requests the same window twice, because the
     * window only moves inside map.
     */
    override fun doBusinessLogic(parameters: Void?): Flow<List<IContent>> {
        @Suppress("UNCHECKED_CAST")
        return (mBillingRepository.getPurchases(mPagingParameters.from, mPagingParameters.to) as Flow<Array<IviPurchase>>)
                .map { billingResult ->
                    if (!mIsLastPageLoaded.get()) {
                        // Example: after page 0 (0..19), the counter becomes 1, so from = 20 and
                        // to = 39.
                        mPagingParameters.from = mPagingParameters.mCurrentPage.incrementAndGet() * PagingParameters.ITEMS_ON_PAGE
                        mPagingParameters.to = mPagingParameters.from + PagingParameters.ITEMS_ON_PAGE - 1
                    }

                    // Only a page of fewer than 20 items marks the end; a full page of exactly 20
                    // leaves the flag false.
                    mIsLastPageLoaded.set(billingResult.size == 0 || billingResult.size < PagingParameters.ITEMS_ON_PAGE)

                    val res: MutableList<IContent> = ArrayList<IContent>()
                    for (iviPurchase in billingResult) {
                        val expiredPurchasedContent = iviPurchase.content
                        if (expiredPurchasedContent != null) {
                            // Duplicates are checked by equality only within this page, because
                            // res starts empty each time; repeats from earlier pages still get
                            // appended.
                            if (!res.contains(expiredPurchasedContent)) {
                                // seasons without a compilation are skipped
                                if (expiredPurchasedContent !is PurchasedSeason || expiredPurchasedContent.compilation != null) {
                                    val productOptions = expiredPurchasedContent.productOptions
                                    if (productOptions == null) {
                                        // Content without product options gets options listing
                                        // just this purchase.
                                        val fakeProductOptions = ProductOptions()
                                        fakeProductOptions.purchases = arrayOf(iviPurchase)
                                        expiredPurchasedContent.productOptions = fakeProductOptions
                                    }

                                    // Content unavailable on the current subsite is dropped, even
                                    // though its options may have been filled in above.
                                    if (!expiredPurchasedContent.isUnavailableOnCurrentSubsite) {
                                        res.add(expiredPurchasedContent)
                                    }
                                }
                            }
                        }
                    }

                    mPurchases.addAll(res)
                    // Returns the shared list itself, not a copy.
                    mPurchases
                }
    }

    /**
     * from and to are inclusive bounds of one page of ITEMS_ON_PAGE items.
     */
    class PagingParameters() {
        var from: Int = 0
        var to: Int = 0
        val mCurrentPage: AtomicInteger = AtomicInteger(0)

        init {
            // At page 0 this gives from = 0 and to = 19.
            from = mCurrentPage.get() * ITEMS_ON_PAGE
            to = from + ITEMS_ON_PAGE - 1
        }

        companion object {
            const val ITEMS_ON_PAGE: Int = 20
        }
    }
}
