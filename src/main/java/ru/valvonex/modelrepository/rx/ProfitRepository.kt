/*
 * Each method waits for version info from versionInfoProvider.fromVersion() and passes its
 * appVersion into one ProfitPiviRequester call. Because flatMap is used, every item the version
 * stream emits starts its own request, and the results are merged.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.profit.IsBoughtResult
import ru.valvonex.pivi.ProfitPiviRequester

@Deprecated("")
class ProfitRepository @Inject constructor(@JvmField val versionInfoProvider: VersionInfoProvider.Runner,
                                           @JvmField val profitRequester: ProfitPiviRequester) {

    /**
     * Only this call composes RxUtils.throwApiExceptionIfServerError onto the requester's stream;
     * the other two return the stream as the requester gives it.
     */
    fun getSubscriptionsInfo(): Observable<*> =
        versionInfoProvider.fromVersion()
            .flatMap {
                profitRequester
                    .getSubscriptionsInfo(it.appVersion)
                    .compose(RxUtils.throwApiExceptionIfServerError())
            }

    /** The successful answers' values, as the flow ProfitRepository.isBought gives them. */
    fun isBought(contentId: Int): Observable<IsBoughtResult> =
        versionInfoProvider.fromVersion()
            .flatMap { RxRequests.successValues(profitRequester.isBought(it.appVersion, contentId)) }

    /**
     * Both ids and the flag go to the requester unchanged.
     */
    fun purchaseRenewCancel(purchaseId: Long, trimPaidSubscription: Boolean): Observable<*> =
        versionInfoProvider.fromVersion()
            .flatMap { profitRequester.purchaseRenewCancel(it.appVersion, purchaseId, trimPaidSubscription) }
}
