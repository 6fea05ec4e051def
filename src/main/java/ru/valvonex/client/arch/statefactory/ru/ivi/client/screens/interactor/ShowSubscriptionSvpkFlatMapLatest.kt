/*
 * Opens the zero traffic SuperVpk screen, passing the matching active subscription's state as
 * parameters. It then emits no ScreenState to the collector.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

import ru.valvonex.models.SuperVpkZeroTrafficState
import ru.valvonex.models.profit.getCurrency
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.utils.DateUtils

class ShowSubscriptionSvpkFlatMapLatest(
    private val interactor: ZeroTrafficInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ScreenState>,
        value: Int,
    ) {
        // Stays empty when there is no active subscription with ZERO_TRAFFIC_SVOD_ID, so the
        // screen is shown with no parameters.
        var params: Map<String, Any> = mapOf()
        // Overdue is checked before renewal, so an overdue subscription with renewal off still
        // reports REBILLING. A null renewal price is sent as 0f.
        interactor.subscriptionController.getActiveSubscriptionById(ZeroTrafficInteractor.ZERO_TRAFFIC_SVOD_ID)
            ?.let { subscription ->
                params = mapOf(
                    "state" to if (subscription.isOverdue) SuperVpkZeroTrafficState.REBILLING.stateName
                        else if (!subscription.renewEnabled) SuperVpkZeroTrafficState.DISABLE.stateName
                        else SuperVpkZeroTrafficState.ACTIVE.stateName,
                    "finish_time" to DateUtils.formatIso8601Date(subscription.finishTime),
                    "price" to (subscription.renewalPrice ?: 0f),
                    "currency" to subscription.currency
                )
            }
        // If showing fails, HideLoaderOnSuperVpkFailed hides the loader. The last callback does
        // nothing.
        interactor.superVpkController.showSuperVpkWithParams(
            ZeroTrafficInteractor.SUPER_VPK_NAME,
            params,
            null,
            null,
            0L,
            true,
            HideLoaderOnSuperVpkFailed(interactor),
            {}
        )
        // An empty flow completes at once, so nothing reaches the collector.
        collector.emitAll(emptyFlow())
    }
}
