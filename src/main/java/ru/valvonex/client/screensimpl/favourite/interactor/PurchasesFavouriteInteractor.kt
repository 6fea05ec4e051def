/*
 * Turns the billing repository's purchase stream into a list of purchased content for the
 * favourites screen. Each emitted array is walked in order, and its content is kept at most once.
 * Season content without a compilation is dropped. A purchase is attached as product options when
 * the content has none, and content unavailable on the current subsite is left out. The list is
 * stored in mPurchases and emitted.
 */
package ru.valvonex.client.screensimpl.favourite.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.PurchasedSeason

class PurchasesFavouriteInteractor @Inject constructor(
    private val mBillingRepository: BillingRepository,
) : FlowInteractor<Unit, List<IContent>> {
    /**
     * Replaced, not appended to, on every emission, so it always holds the most recently emitted
     * list.
     */
    internal var mPurchases = ArrayList<IContent>()

    @Suppress("UNCHECKED_CAST")
    override fun doBusinessLogic(params: Unit): Flow<List<IContent>> {
        // All purchases: no paging range.
        return (mBillingRepository.getPurchases(null, null) as Flow<Array<IviPurchase>>)
            .map { purchases: Array<IviPurchase> ->
                val contentList = ArrayList<IContent>()
                purchases.forEach { purchase ->
                    purchase.content?.let { content ->
                        if (!contentList.contains(content)) {
                            // Non-season content always passes this check; a PurchasedSeason
                            // passes only when it has a compilation.
                            if (content !is PurchasedSeason || content.compilation != null) {
                                // Existing product options are left untouched, and this mutates
                                // the content object itself, not a copy made here.
                                if (content.productOptions == null) {
                                    val productOptions = ProductOptions()
                                    productOptions.purchases = arrayOf<IviPurchase>(purchase)
                                    content.productOptions = productOptions
                                }
                                // Options are attached before this check, so content skipped here
                                // still keeps the options set above.
                                if (!content.isUnavailableOnCurrentSubsite()) {
                                    contentList.add(content)
                                }
                            }
                        }
                    }
                }
                mPurchases = contentList
                mPurchases
            }
    }

}
