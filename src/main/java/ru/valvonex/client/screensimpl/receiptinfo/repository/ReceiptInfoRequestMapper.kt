/*
 * Turns version data into the receipt-info HTTP call. It builds the receipts API request from the
 * two nullable ids, the FnsStatus field list and DefaultParams built from the version data. It
 * then runs that request through the Rx HTTP requester with the repository's cache manager.
 */
package ru.valvonex.client.screensimpl.receiptinfo.repository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.RequesterReceipts
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.receipts.FnsStatus
import ru.valvonex.models.version.VersionData

internal class ReceiptInfoRequestMapper(
        private val receiptId: Long?,
        private val creditId: Long?,
        private val repository: ReceiptInfoRepository
) : Function<VersionData, Observable<RequestResult<FnsStatus>>> {
    override fun apply(versionData: VersionData): Observable<RequestResult<FnsStatus>> {
        // Either id may be null here, because the repository passes null for -1 and stops before
        // this point when both are missing.
        val request = RequesterReceipts.RECEIPTS_API.getReceiptInfo(receiptId, creditId, JacksonJsoner.getFieldsParameter(FnsStatus::class.java), DefaultParams(versionData.first))
        return IviHttpRequester.getWithRx(MapiRetrofitRequest(request, repository.mCacheManager, FnsStatus::class.java))
    }
}
