/*
 * Fetches a receipt status for a receipt id, a credit id or both. It reads version data, maps it
 * to an HTTP request through ReceiptInfoRequestMapper, and keeps only successful results. An id of
 * -1 is sent as null. A request with neither id fails an assertion and returns an empty stream.
 */
package ru.valvonex.client.screensimpl.receiptinfo.repository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

import javax.inject.Inject

import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.receipts.FnsStatus
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.utils.Assert

class ReceiptInfoRepository @Inject constructor(
        @JvmField val mVersionInfoProvider: VersionInfoProvider.Runner,
        @JvmField val mCacheManager: ICacheManager
) : Repository<FnsStatus, ReceiptInfoRepository.Parameters> {

    override fun request(parameters: Parameters): Observable<RequestResult<FnsStatus>> {
        // -1 marks an id that is not set
        val receiptId = parameters.receiptId.takeUnless { it == -1L }
        val creditId = parameters.creditId.takeUnless { it == -1L }

        // Example: receiptId -1 with creditId 5 goes on with receiptId null, while both set to -1
        // stops here.
        if (receiptId == null && creditId == null) {
            Assert.fail("Receipt id and credit id must not be null both")
            @Suppress("UNCHECKED_CAST")
            return ObservableEmpty.INSTANCE as Observable<RequestResult<FnsStatus>>
        }

        // Results that are not a success are dropped by the filter, so subscribers never receive a
        // failed RequestResult.
        return mVersionInfoProvider.fromVersion()
                .flatMap(ReceiptInfoRequestMapper(receiptId, creditId, this))
                .compose(RxUtils.betterErrorStackTrace())
                .filter(ReceiptInfoSuccessPredicate)
    }

    data class Parameters(val receiptId: Long, val creditId: Long)
}
