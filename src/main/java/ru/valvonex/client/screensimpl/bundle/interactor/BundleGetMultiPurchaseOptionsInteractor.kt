/*
 * Loads purchase options for many product ids: it splits the ids into chunks, requests each chunk
 * from MultiPurchaseOptionsRepository and zips the chunk results into one array with
 * ProductOptionsZipper.
 */
package ru.valvonex.client.screensimpl.bundle.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.bundle.repository.MultiPurchaseOptionsRepository
import ru.valvonex.models.billing.ProductOptions

/**
 * Zip emits only after every chunk request has emitted, so a single request that never emits holds
 * back the whole result.
 */
class BundleGetMultiPurchaseOptionsInteractor @Inject constructor(
    private val mMultiPurchaseOptionsRepository: MultiPurchaseOptionsRepository
) : Interactor<Array<ProductOptions>, MultiPurchaseOptionsRepository.Parameters> {

    // Ids are requested in chunks; the chunk results are merged into a single array
    override fun doBusinessLogic(parameters: MultiPurchaseOptionsRepository.Parameters) =
        parameters.ids.asSequence().chunked(CHUNK_SIZE).map { chunk ->
            MultiPurchaseOptionsRepository.Parameters(chunk.toIntArray())
        }.map(mMultiPurchaseOptionsRepository::request).toList().let { Observable.zip(it, ProductOptionsZipper()) }

    companion object {
        /**
         * With 25 ids the chunks hold 10, 10 and 5 ids, which makes three repository requests.
         */
        const val CHUNK_SIZE = 10
    }
}
