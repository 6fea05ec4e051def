/*
 * Emits every result of the profit requester's purchaseRenewCancel call into the calling
 * collector. The Rx source is bridged with asFlow and passed to emitAll, which suspends until the
 * source completes, so the caller resumes only after the last result.
 */
package ru.valvonex.modelrepository.flow

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.version.VersionData
import ru.valvonex.pivi.ProfitPiviRequester

internal suspend fun FlowCollector<RequestResult<Boolean>>.emitPurchaseRenewCancel(
    data: VersionData,
    mProfitPiviRequester: ProfitPiviRequester,
    purchaseId: Long,
    trimPaidSubscription: Boolean
) {
    // The requester keeps each result's type and only swaps its value for the success flag.
    @Suppress("UNCHECKED_CAST")
    val results = mProfitPiviRequester.purchaseRenewCancel(data.first, purchaseId, trimPaidSubscription)
        as Observable<RequestResult<Boolean>>
    emitAll(results.asFlow())
}
