/*
 * Exposes profit requests as flows tied to the current app version. Every method maps each version
 * emission from the provider to a requester call with flatMapLatest, so a newer version cancels
 * the running request and starts it again. Results are either passed on as RequestResult or
 * unwrapped as below.
 */
package ru.valvonex.modelrepository.flow

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.kotlinmodels.profit.GetUserBalanceResponse
import ru.valvonex.models.profit.IsBoughtResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.ProfitPiviRequesterFlow

class ProfitRepository @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val profitRequester: ProfitPiviRequesterFlow,
) {
    /**
     * Passes the request through throwApiExceptionIfServerError and FlowUtils.filterAndMapNotNull,
     * so callers get unwrapped values rather than RequestResult.
     */
    fun getSubscriptionsInfo() = versionInfoProvider.fromVersionFlow().flatMapLatest { data ->
        FlowUtils.filterAndMapNotNull(profitRequester.getSubscriptionsInfo(data.appVersion).throwApiExceptionIfServerError())
    }

    /**
     * Same request as getSubscriptionsInfo without those two steps, leaving the raw flow to the
     * caller's own error handling.
     */
    fun getSubscriptionsInfoForCustomErrorHandling() = versionInfoProvider.fromVersionFlow().flatMapLatest { data ->
        profitRequester.getSubscriptionsInfo(data.appVersion)
    }

    fun getUserBalance(): Flow<RequestResult<GetUserBalanceResponse>> = versionInfoProvider.fromVersionFlow().flatMapLatest { data ->
        profitRequester.getUserBalance(data.appVersion)
    }

    /**
     * Unwrapped the same way as getSubscriptionsInfo; contentId is sent again with each version
     * emission.
     */
    fun isBought(contentId: Int): Flow<IsBoughtResult> = versionInfoProvider.fromVersionFlow().flatMapLatest { data ->
        FlowUtils.filterAndMapNotNull(profitRequester.isBought(data.appVersion, contentId).throwApiExceptionIfServerError())
    }

    fun purchaseRenewCancel(purchaseId: Long, trimPaidSubscription: Boolean): Flow<RequestResult<Boolean>> =
        versionInfoProvider.fromVersionFlow().flatMapLatest { data ->
            profitRequester.purchaseRenewCancel(data.appVersion, purchaseId, trimPaidSubscription)
        }
}
