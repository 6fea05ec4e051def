/*
 * Loads the package product options for a content item. It first gets the content card through the
 * shared card interactor, then asks the billing repository for the options only when that card
 * reports a mobile package. When it doesn't, one empty ProductOptions is emitted instead. Clearing
 * this interactor clears the card interactor as well.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.screen.ContentParams

@BasePresenterScope
class PackageProductOptionsDataInteractor @Inject constructor(
    private val mBillingRepository: BillingRepository,
    private val mContentCardInfoInteractor: ContentCardInfoInteractor
) : BaseObjectDataInteractor<ContentParams, ProductOptions>() {
    override fun clearData() {
        super.clearData()
        // The card interactor's data is cleared together with this one, because load reads the
        // card through it.
        mContentCardInfoInteractor.clearData()
    }

    /**
     * Loads the content card first. If a mobile package is available for the content,
     * requests its package product options, otherwise emits empty [ProductOptions].
     */
    override fun load(param: ContentParams): Observable<out Any?> {
        val contentParam = (param as ContentParams)
        return mContentCardInfoInteractor.fireObservable(contentParam)
            .flatMap { contentCard ->
                if (contentCard.is_mobile_package_available) {
                    // The request uses only contentId, and flatMap issues one request for each
                    // card the card interactor emits.
                    mBillingRepository.getContentPackageProductOptions(contentParam.contentId)
                } else {
                    Observable.just(ProductOptions())
                }
            }
    }
}
