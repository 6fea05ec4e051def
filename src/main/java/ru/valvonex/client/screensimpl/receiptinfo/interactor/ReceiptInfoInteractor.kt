/*
 * Loads a receipt status by passing the receipt and credit ids unchanged to the repository. It
 * then applies the server-error and unwrap transformers, and starts prefetching each status's
 * background image before the status reaches subscribers.
 */
package ru.valvonex.client.screensimpl.receiptinfo.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.receiptinfo.repository.ReceiptInfoRepository
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.receipts.FnsStatus
import ru.valvonex.tools.imagefetcher.Prefetcher

class ReceiptInfoInteractor @Inject constructor(
        @JvmField val mReceiptInfoRepository: ReceiptInfoRepository,
        @JvmField val mPrefetcher: Prefetcher
) : Interactor<FnsStatus, ReceiptInfoInteractor.Parameters> {

    override fun doBusinessLogic(parameters: Parameters): Observable<FnsStatus> {
        val requestParams = ReceiptInfoRepository.Parameters(receiptId = parameters.receiptId, creditId = parameters.creditId)
        // The prefetch step comes after both compose steps, so it only sees the values that those
        // transformers pass on.
        return mReceiptInfoRepository.request(requestParams)
                .compose(RxUtils.throwApiExceptionIfServerError())
                .compose(RxUtils.unwrapRequestResult())
                .doOnNext(PrefetchReceiptConsumer(this))
    }

    data class Parameters(val receiptId: Long, val creditId: Long)
}
