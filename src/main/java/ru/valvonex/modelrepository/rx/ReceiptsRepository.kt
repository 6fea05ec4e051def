/*
 * Requests receipts for the current app version and runs the result through
 * RequesterExceptionConverterRx.instance() using with.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.mapi.requester.RequesterReceipts
import ru.valvonex.modelrepository.VersionInfoProvider

class ReceiptsRepository @Inject constructor(@JvmField val versionInfoProvider: VersionInfoProvider.Runner,
                                             @JvmField val receiptsRequester: RequesterReceipts) {

    /**
     * Neither bound is checked here, so an empty or reversed range reaches the requester
     * unchanged.
     */
    fun getFnsReceipts(from: Int, to: Int): Observable<*> =
        versionInfoProvider.fromVersion()
            .flatMap {
                receiptsRequester
                    .getReceipts(it.appVersion, from, to)
                    .with(RequesterExceptionConverterRx.instance())
            }
}
