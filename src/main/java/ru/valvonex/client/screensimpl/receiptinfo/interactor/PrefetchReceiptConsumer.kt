/*
 * Queues the background image URL for each emitted receipt status on the interactor's prefetcher,
 * as a side effect inside the interactor's stream.
 */
package ru.valvonex.client.screensimpl.receiptinfo.interactor

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.receipts.FnsStatus

internal class PrefetchReceiptConsumer(private val interactor: ReceiptInfoInteractor) : Consumer<FnsStatus> {
    override fun accept(status: FnsStatus) {
        interactor.mPrefetcher.enque(PosterUtils.getReceiptBackgroundUrl(status))
    }

}
