package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.ProfitPiviRequester

@Deprecated("")
class ProfitRepository @Inject constructor(@JvmField val versionInfoProvider: VersionInfoProvider.Runner,
                                           @JvmField val profitRequester: ProfitPiviRequester) {

    /**
     * Each call first resolves the current version, then issues the request with its app version,
     * so nothing is sent until that version emits.
     */
    fun getSubscriptionsInfo(): Observable<*> =
        versionInfoProvider.fromVersion()
            .flatMap {
                profitRequester
                    .getSubscriptionsInfo(it.appVersion)
                    .compose(RxUtils.throwApiExceptionIfServerError())
            }

    fun isBought(contentId: Int): Observable<*> =
        versionInfoProvider.fromVersion()
            .flatMap {
                profitRequester
                    .isBought(it.appVersion, contentId)
                    .compose(RxUtils.throwApiExceptionIfServerError())
            }

    /**
     * Unlike the two calls above, no exception converter is attached to this request.
     */
    fun purchaseRenewCancel(purchaseId: Long, trimPaidSubscription: Boolean): Observable<*> =
        versionInfoProvider.fromVersion()
            .flatMap { profitRequester.purchaseRenewCancel(it.appVersion, purchaseId, trimPaidSubscription) }
}
